/*
 * Registers DetailActivity for dagger.android injection by declaring a per-activity subcomponent
 * and contributing its factory into a map keyed by the activity class.
 */
package com.peltevex.moviedb.di.builder;

import com.peltevex.moviedb.ui.detail.DetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDetailActivity {
  private ActivityBuilder_BindDetailActivity() {}

  /**
   * Binds widens the subcomponent factory to AndroidInjector.Factory<?> so it fits the value type
   * of that shared map.
   */
  @Binds
  @IntoMap
  @ClassKey(DetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DetailActivitySubcomponent extends AndroidInjector<DetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailActivity> {}
  }
}
