/*
 * Guava predicate whose id decides both how the argument is cast and what is tested: class-path
 * top-level status, an HttpDataSource check, or interface status.
 */
package unnamed;

import androidx.media3.datasource.HttpDataSource;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassPathPredicate
implements Predicate {
    public final int id;

    public ClassPathPredicate(int id) {
        this.id = id;
    }

    /**
     * Passing an argument of the wrong type for the id throws ClassCastException. Any id other
     * than 0 or 1 tests the argument as a Class.
     */
    @Override
    public final boolean apply(Object object) {
        switch (this.id) {
            case 0: {
                return ((ClassPath.ClassInfo)object).isTopLevel();
            }
            case 1: {
                return HttpDataSource.a((String)object);
            }
        }
        return ((Class)object).isInterface();
    }
}
