/*
 * Creates the app's object graph from the Application and hands subscription view models out of
 * it. create builds the graph, with the Application bound into it. viewModelFactory later finds
 * the same graph through EntryPoints on the activity's application object, so that application
 * must hand out this component before any activity asks for the view model.
 */
package com.bellenor.di;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bellenor.feature.subscription.ui.SubscriptionHistoryActivity_GeneratedInjector;
import com.bellenor.feature.subscription.ui.SubscriptionInstalmentDetailActivity_GeneratedInjector;
import com.bellenor.feature.subscription.ui.SubscriptionListActivity_GeneratedInjector;
import com.bellenor.feature.subscription.ui.SubscriptionListFragment_GeneratedInjector;
import com.bellenor.feature.subscription.ui.SubscriptionReceiptActivity_GeneratedInjector;
import com.bellenor.feature.subscription.ui.UpdatePaymentMethodActivity_GeneratedInjector;
import com.bellenor.feature.subscription.vm.SubscriptionViewModel;
import com.bellenor.view.activities.BellenorPageActivity_GeneratedInjector;
import com.bellenor.view.activities.MainActivity_GeneratedInjector;
import com.bellenor.view.activities.ServerSettingsActivity_GeneratedInjector;
import com.bellenor.view.fragments.BellenorPageFragment_GeneratedInjector;

import dagger.BindsInstance;
import dagger.Component;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The app's Dagger graph over the Hilt modules of this package: one component holds the singleton,
 * activity-retained and entry-point bindings, and implements the generated injectors, so
 * EntryPoints/EntryPointAccessors reach it through BellenorApp.generatedComponent().
 */
@Singleton
@Component(modules = {ApplicationModule.class, DatabaseModule.class, ApiModule.class, RepositoryModule.class})
public interface AppComponent extends GeneratedComponent,
        MainActivity_GeneratedInjector, BellenorPageActivity_GeneratedInjector, ServerSettingsActivity_GeneratedInjector,
        SubscriptionHistoryActivity_GeneratedInjector, SubscriptionInstalmentDetailActivity_GeneratedInjector,
        SubscriptionListActivity_GeneratedInjector, SubscriptionReceiptActivity_GeneratedInjector,
        UpdatePaymentMethodActivity_GeneratedInjector, SubscriptionListFragment_GeneratedInjector,
        BellenorPageFragment_GeneratedInjector {

    // Returned as a Provider, so each get() asks the graph when a view model is actually needed
    // rather than when the component is built.
    Provider<SubscriptionViewModel> subscriptionViewModel();

    // The Application passed in is bound with @BindsInstance, so modules can inject it without
    // providing it themselves.
    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }

    // Each call builds a new graph, and @Singleton scope holds only within one component instance,
    // so two calls give two sets of singletons.
    static AppComponent create(Application application) {
        return DaggerAppComponent.factory().create(application);
    }

    /**
     * What Hilt's view-model factory did for its entry points: the injected view model comes from
     * the graph, every other class from the activity's default factory.
     */
    static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity) {
        // Read once, when the factory is made, and reused for every class not handled below.
        ViewModelProvider.Factory fallback = activity.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // The check is by exact class, so a subclass of SubscriptionViewModel goes to the
                // fallback factory.
                if (modelClass == SubscriptionViewModel.class) {
                    // For this class the creation extras are not used; the instance comes only
                    // from the graph's provider.
                    return modelClass.cast(EntryPoints.get(activity.getApplication(), AppComponent.class)
                            .subscriptionViewModel().get());
                }
                // Every other view model class is created as the activity would create it without
                // this factory.
                return fallback.create(modelClass, extras);
            }
        };
    }
}
