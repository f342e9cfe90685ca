package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bellenor.app.glide.BellenorGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes of the app's @GlideModule (no processor runs in this build): Glide looks
 * this class up by name and hands it the app's options and loaders (text avatars, group photos, contact photos).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BellenorGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new BellenorGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
