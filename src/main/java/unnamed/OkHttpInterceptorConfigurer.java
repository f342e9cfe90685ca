/*
 * Holds an OkHttp interceptor and, when invoked with an OkHttpClient.Builder, passes both to
 * OkHttpConfig. It calls method a for kind 0 and method b for any other kind.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpInterceptorConfigurer implements Function1 {
  // Selects which target the call is forwarded to.
  public final int kind;
  public final Interceptor interceptor;

  public OkHttpInterceptorConfigurer(Interceptor interceptor, int kind) {
    this.kind = kind;
    this.interceptor = interceptor;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0: return OkHttpConfig.a(interceptor, (OkHttpClient.Builder) arg);
      default: return OkHttpConfig.b(interceptor, (OkHttpClient.Builder) arg);
    }
  }
}
