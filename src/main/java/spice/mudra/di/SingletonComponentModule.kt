package spice.mudra.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Application-wide bindings. The repositories read the agent's ids and language from the app's
 * default preferences, so that is the store handed out here.
 */
@Module
@InstallIn(SingletonComponent::class)
object SingletonComponentModule {

    @Provides
    @Singleton
    fun provideSharePref(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
