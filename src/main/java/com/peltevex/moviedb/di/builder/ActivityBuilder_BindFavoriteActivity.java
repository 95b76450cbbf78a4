/*
 * Registers FavoriteActivity for dagger.android injection through its own subcomponent, whose
 * factory is contributed into the injector-factory map under the FavoriteActivity class key.
 */
package com.peltevex.moviedb.di.builder;

import com.peltevex.moviedb.ui.favorite.FavoriteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFavoriteActivity {
  private ActivityBuilder_BindFavoriteActivity() {}

  /**
   * The factory is exposed as AndroidInjector.Factory<?>, so the dispatching injector can hold it
   * beside the other activities' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(FavoriteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoriteActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FavoriteActivitySubcomponent extends AndroidInjector<FavoriteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteActivity> {}
  }
}
