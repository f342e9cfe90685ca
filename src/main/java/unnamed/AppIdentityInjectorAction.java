/*
 * Holds an application and an AppIdentityInjector and defers one static call on them until invoke
 * runs. Selector 0 calls g, any other value calls m, and the result is returned unchanged.
 */
package unnamed;

import android.app.Application;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class AppIdentityInjectorAction implements Function0 {

 public final int selector;

 public final Application application;

 public final AppIdentityInjector injector;

 public AppIdentityInjectorAction(Application application, AppIdentityInjector injector, int selector) {
  this.selector = selector;
  this.application = application;
  this.injector = injector;
 }

 @Override
 public final Object invoke() {
  int selector = this.selector;
  AppIdentityInjector injector = this.injector;
  Application application = this.application;
  switch (selector) {
   case 0:
    return AppIdentityInjector.g(application, injector);
   default:
    return AppIdentityInjector.m(application, injector);
  }
 }
}
