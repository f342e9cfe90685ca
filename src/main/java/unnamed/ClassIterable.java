/*
 * Lets a for-each loop walk class-related values: iterator() picks a ClassUtils helper by kind,
 * hands it the stored source, and calls that helper again on every iterator() call.
 */
package unnamed;

public final class ClassIterable implements java.lang.Iterable {
    public final int kind;

    public final java.lang.Object source;

    public ClassIterable(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final java.util.Iterator iterator() {
        int i = this.kind;
        java.lang.Object obj = this.source;
        switch (i) {
            case 0:
                return org.apache.commons.lang3.ClassUtils.b((java.lang.Class) obj);
            default:
                return org.apache.commons.lang3.ClassUtils.a((ClassIterable) obj);
        }
    }
}
