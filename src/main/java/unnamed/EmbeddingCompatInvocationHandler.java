/*
 * Hands every call on a reflection proxy (its proxy object, Method and argument array) to the
 * EmbeddingCompat companion's a helper and returns what that yields.
 */
package unnamed;

import androidx.window.embedding.EmbeddingCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class EmbeddingCompatInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] args) {
        return ((EmbeddingCompat.Companion) null).a(obj, method, args);
    }
}
