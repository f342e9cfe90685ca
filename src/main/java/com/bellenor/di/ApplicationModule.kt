/*
 * Exposes the Application both as itself and as a plain Context, and builds one Gson with default
 * settings that the whole app shares because it is singleton-scoped.
 */
package com.bellenor.di

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    @Provides
    fun provideApplication(application: Application): Application {
        return application
    }

    @Provides
    fun provideApplicationContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }
}
