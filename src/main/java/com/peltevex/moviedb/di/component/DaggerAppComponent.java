/*
 * Wires the app's object graph by hand: one memoized chain runs from HTTP client through Retrofit
 * builder to the API service, another from the Application through database to DAO, and both meet
 * in a single Repository. That Repository feeds three ViewModel providers, gathered into a
 * class-keyed map behind one shared ViewModelFactory. A caller obtains the component through
 * builder(), create(Application) and build(), then calls inject(App), which hands the App a
 * dispatching injector. That injector maps each of the three activity classes to a subcomponent
 * factory, whose inject sets the activity's view-model factory.
 */
package com.peltevex.moviedb.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.peltevex.moviedb.App;
import com.peltevex.moviedb.App_MembersInjector;
import com.peltevex.moviedb.data.ApiService;
import com.peltevex.moviedb.data.AppDatabase;
import com.peltevex.moviedb.data.Repository;
import com.peltevex.moviedb.data.dao.MovieFavoriteDao;
import com.peltevex.moviedb.di.builder.ActivityBuilder_BindDetailActivity;
import com.peltevex.moviedb.di.builder.ActivityBuilder_BindFavoriteActivity;
import com.peltevex.moviedb.di.builder.ActivityBuilder_BindMainActivity;
import com.peltevex.moviedb.di.module.ApiModule;
import com.peltevex.moviedb.di.module.ApiModule_ProvideApiServiceFactory;
import com.peltevex.moviedb.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.peltevex.moviedb.di.module.ApiModule_ProvidesRetrofitBuilderFactory;
import com.peltevex.moviedb.di.module.DbModule;
import com.peltevex.moviedb.di.module.DbModule_ProvideDataBaseFactory;
import com.peltevex.moviedb.di.module.DbModule_ProvideMovieFavoriteDaoFactory;
import com.peltevex.moviedb.di.module.RepositoryModule;
import com.peltevex.moviedb.di.module.RepositoryModule_ProvidesRepositoryFactory;
import com.peltevex.moviedb.ui.ViewModelFactory;
import com.peltevex.moviedb.ui.ViewModelFactory_Factory;
import com.peltevex.moviedb.ui.base.BaseActivity_MembersInjector;
import com.peltevex.moviedb.ui.detail.DetailActivity;
import com.peltevex.moviedb.ui.detail.DetailViewModel;
import com.peltevex.moviedb.ui.detail.DetailViewModel_Factory;
import com.peltevex.moviedb.ui.favorite.FavoriteActivity;
import com.peltevex.moviedb.ui.favorite.FavoriteViewModel;
import com.peltevex.moviedb.ui.favorite.FavoriteViewModel_Factory;
import com.peltevex.moviedb.ui.main.MainActivity;
import com.peltevex.moviedb.ui.main.MainViewModel;
import com.peltevex.moviedb.ui.main.MainViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The unchecked and rawtypes warnings come from the raw Provider casts in the two class-keyed
 * maps, which Java generics cannot express directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // InstanceFactory returns the very Application passed to the builder on every get().
  private Provider<Application> applicationProvider;

  // Each get() on the three subcomponent factory providers builds a new factory object; they are
  // read into the injector map only when inject(App) runs.
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent.Factory> detailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent.Factory> favoriteActivitySubcomponentFactoryProvider;

  // Providers wrapped in DoubleCheck, from here through providesRepositoryProvider, compute once
  // and then return the same instance for the life of this component.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<AppDatabase> provideDataBaseProvider;

  private Provider<MovieFavoriteDao> provideMovieFavoriteDaoProvider;

  private Provider<Repository> providesRepositoryProvider;

  // Not wrapped in DoubleCheck, so every get() builds a new MainViewModel around the shared
  // Repository; the detail and favorite providers below behave the same way.
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<DetailViewModel> detailViewModelProvider;

  private Provider<FavoriteViewModel> favoriteViewModelProvider;

  // Keys each of the three ViewModel classes to its provider; this map is the sole input to the
  // ViewModelFactory binding.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoized, so all three activities receive the same ViewModelFactory instance.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private: instances come only from Builder.build(), which passes fresh modules each time, so
  // two built components share no singletons.
  private DaggerAppComponent(DbModule dbModuleParam, ApiModule apiModuleParam,
      RepositoryModule repositoryModuleParam, Application applicationParam) {

    initialize(dbModuleParam, apiModuleParam, repositoryModuleParam, applicationParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Rebuilt on every call; the raw casts are needed because a provider of a concrete subcomponent
  // factory is not a subtype of a provider of AndroidInjector.Factory<?>.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(DetailActivity.class, (Provider) detailActivitySubcomponentFactoryProvider).put(FavoriteActivity.class, (Provider) favoriteActivitySubcomponentFactoryProvider).build();
  }

  // The second, string-keyed map is empty, so lookups go only by activity class, and an activity
  // outside the three keys cannot be injected through this injector.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Assignment order matters: each create call captures the provider fields it receives at that
  // moment, so a provider must be set before any line that passes it on; moving the Retrofit
  // builder line above the OkHttpClient line would hand it a null.
  private void initialize(final DbModule dbModuleParam, final ApiModule apiModuleParam,
      final RepositoryModule repositoryModuleParam, final Application applicationParam) {
    // Anonymous providers defer the work, so no subcomponent factory exists until the dispatching
    // injector asks for one.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.detailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent.Factory get() {
        return new DetailActivitySubcomponentFactory();
      }
    };
    this.favoriteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent.Factory get() {
        return new FavoriteActivitySubcomponentFactory();
      }
    };
    // Network chain: the OkHttpClient feeds the Retrofit builder, which feeds the ApiService, and
    // each is built once on first demand.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam));
    this.providesRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesRetrofitBuilderFactory.create(apiModuleParam, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, providesRetrofitBuilderProvider));
    // The database chain needs the Application, so its provider has to be set before the database
    // provider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideDataBaseProvider = DoubleCheck.provider(DbModule_ProvideDataBaseFactory.create(dbModuleParam, applicationProvider));
    this.provideMovieFavoriteDaoProvider = DoubleCheck.provider(DbModule_ProvideMovieFavoriteDaoFactory.create(dbModuleParam, provideDataBaseProvider));
    // The Repository joins the network and database chains and is the only dependency of the three
    // ViewModel factories.
    this.providesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesRepositoryFactory.create(repositoryModuleParam, provideApiServiceProvider, provideMovieFavoriteDaoProvider));
    this.mainViewModelProvider = MainViewModel_Factory.create(providesRepositoryProvider);
    this.detailViewModelProvider = DetailViewModel_Factory.create(providesRepositoryProvider);
    this.favoriteViewModelProvider = FavoriteViewModel_Factory.create(providesRepositoryProvider);
    // The expected size of 3 matches the three put calls; the raw casts widen each concrete
    // ViewModel provider to Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(MainViewModel.class, (Provider) mainViewModelProvider).put(DetailViewModel.class, (Provider) detailViewModelProvider).put(FavoriteViewModel.class, (Provider) favoriteViewModelProvider).build();
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(App instance) {
    injectApp(instance);
  }

  private App injectApp(App instance) {
    // A new DispatchingAndroidInjector is built on every inject(App) call and stored on the App;
    // activities reach their subcomponents only through it.
    App_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Each create call rejects a null activity with a NullPointerException before building a new
  // subcomponent.
  private final class MainActivitySubcomponentFactory implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class DetailActivitySubcomponentFactory implements ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent create(
        DetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailActivitySubcomponentImpl(activity);
    }
  }

  private final class FavoriteActivitySubcomponentFactory implements ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent create(
        FavoriteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FavoriteActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * The activity argument is not kept; injection relies only on the component-level
     * ViewModelFactory provider.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Sets the factory field that BaseActivity declares; because the provider is memoized, every
      // activity on every call gets the same instance.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DetailActivitySubcomponentImpl implements ActivityBuilder_BindDetailActivity.DetailActivitySubcomponent {
    private DetailActivitySubcomponentImpl(DetailActivity activity) {
    }

    @Override
    public void inject(DetailActivity activity) {
      injectDetailActivity(activity);
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      // Same injection as the main activity, so detail screens share the one ViewModelFactory.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class FavoriteActivitySubcomponentImpl implements ActivityBuilder_BindFavoriteActivity.FavoriteActivitySubcomponent {
    private FavoriteActivitySubcomponentImpl(FavoriteActivity activity) {
    }

    @Override
    public void inject(FavoriteActivity activity) {
      injectFavoriteActivity(activity);
    }

    private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
      // Favorite screens likewise receive the shared ViewModelFactory and nothing else.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Holds the Application between create() and build(); build() uses whatever create() last
  // stored.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder create(Application app) {
      // A null Application fails here with a NullPointerException rather than later at build time.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when create(Application) was never called before build().
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Modules are new for each build, so each component holds its own OkHttpClient, database and
      // Repository.
      return new DaggerAppComponent(new DbModule(), new ApiModule(), new RepositoryModule(), application);
    }
  }
}
