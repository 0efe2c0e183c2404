package com.draroza.thumbnaildownloader.injection2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.draroza.thumbnaildownloader.MainApplication;
import com.draroza.thumbnaildownloader.MainApplicationInjector;
import com.draroza.thumbnaildownloader.data.source.DataSourceFactory;
import com.draroza.thumbnaildownloader.data.source.DataSourceImpl;
import com.draroza.thumbnaildownloader.data.source.database.SuggestionStoreFactory;
import com.draroza.thumbnaildownloader.data.source.database.SuggestionStoreImpl;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryPrefs;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryPrefsFactory;
import com.draroza.thumbnaildownloader.data.source.remote.YoutubeRemoteProvider;
import com.draroza.thumbnaildownloader.data.source.remote.YoutubeRemoteSource;
import com.draroza.thumbnaildownloader.injection.DatabaseNameProvider;
import com.draroza.thumbnaildownloader.injection.module.ItemActivityInjectorModule_ItemActivity;
import com.draroza.thumbnaildownloader.injection.module.ItemFragmentInjectorModule_ItemFragment;
import com.draroza.thumbnaildownloader.injection.module.MainActivityInjectorModule_MainActivity;
import com.draroza.thumbnaildownloader.injection.module.MainFragmentInjectorModule_MainFragment;
import com.draroza.thumbnaildownloader.injection.PrefsNameProvider;
import com.draroza.thumbnaildownloader.injection.module.SearchActivityInjectorModule_SearchActivity;
import com.draroza.thumbnaildownloader.injection.module.SearchFragmentInjectorModule_SearchFragment;
import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactory;
import com.draroza.thumbnaildownloader.viewmodel.ViewModelFactoryProvider;
import com.draroza.thumbnaildownloader.ui.base.ActivityFactoryInjector;
import com.draroza.thumbnaildownloader.ui.base.FragmentFactoryInjector;
import com.draroza.thumbnaildownloader.ui.item.ItemActivity;
import com.draroza.thumbnaildownloader.ui.item.ItemFragment;
import com.draroza.thumbnaildownloader.ui.item.ItemViewModel;
import com.draroza.thumbnaildownloader.ui.item.ItemViewModelFactory;
import com.draroza.thumbnaildownloader.ui.main.MainActivity;
import com.draroza.thumbnaildownloader.ui.main.MainFragment;
import com.draroza.thumbnaildownloader.ui.main.MainViewModel;
import com.draroza.thumbnaildownloader.ui.main.MainViewModelFactory;
import com.draroza.thumbnaildownloader.ui.search.SearchActivity;
import com.draroza.thumbnaildownloader.ui.search.SearchFragment;
import com.draroza.thumbnaildownloader.ui.search.SearchViewModel;
import com.draroza.thumbnaildownloader.ui.search.SearchViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Wires the data sources, the view-model factories and one subcomponent per activity and fragment
 * around the single Application passed to the Builder.
 */
public final class DaggerAppComponent implements AppComponent {
  private javax.a.a_2<MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private javax.a.a_2<SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

  private javax.a.a_2<ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent.Builder> itemActivitySubcomponentBuilderProvider;

  private javax.a.a_2<YoutubeRemoteSource> provideRemoteDataSourceProvider;

  private javax.a.a_2<Application> applicationProvider;

  private Application application;

  private javax.a.a_2<HistoryPrefs> provideLocalDataSourceProvider;

  private javax.a.a_2<SuggestionStoreImpl> provideDatabaseDataSourceProvider;

  private DataSourceFactory dataSourceFactory;

  private MainViewModelFactory mainViewModelFactory;

  private SearchViewModelFactory searchViewModelFactory;

  private ItemViewModelFactory itemViewModelFactory;

  private javax.a.a_2<Map<Class<? extends android.arch.lifecycle.r>, javax.a.a_2<android.arch.lifecycle.r>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private javax.a.a_2<ViewModelFactory> provideViewModelFactoryProvider;

  private javax.a.a_2<MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  private javax.a.a_2<SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private javax.a.a_2<ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent.Builder>
      itemFragmentSubcomponentBuilderProvider;

  /**
   * Only Builder.build() calls this, after it has checked that the application is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create(...) call takes the current field values. The application
   * provider must exist before the prefs, store and data-source factories. dataSourceFactory must
   * exist before the three view-model factories, and those must exist before the map and the
   * ViewModelFactory provider. Moving a line above its inputs would pass null.
   */
  private void initialize(final Builder builder) {
    // Each b() call returns a new builder, so an instance seeded for one activity is never reused
    // for the next.
    this.mainActivitySubcomponentBuilderProvider =
        new javax.a.a_2() {
          public MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder newBuilder() {
            return new MainActivitySubcomponentBuilder();
          }

          @Override
          public Object b() {
            return newBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new javax.a.a_2() {
          public SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent.Builder newBuilder() {
            return new SearchActivitySubcomponentBuilder();
          }

          @Override
          public Object b() {
            return newBuilder();
          }
        };
    this.itemActivitySubcomponentBuilderProvider =
        new javax.a.a_2() {
          public ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent.Builder newBuilder() {
            return new ItemActivitySubcomponentBuilder();
          }

          @Override
          public Object b() {
            return newBuilder();
          }
        };
    this.provideRemoteDataSourceProvider = a.b.b_2.a(YoutubeRemoteProvider.create());
    // builder.application was checked for null in build(), so every provider below sees a non-null
    // Application.
    this.applicationProvider = a.b.d.a(builder.application);
    this.provideLocalDataSourceProvider =
        a.b.b_2.a(HistoryPrefsFactory.create(applicationProvider, PrefsNameProvider.create()));
    this.provideDatabaseDataSourceProvider =
        a.b.b_2.a(
            SuggestionStoreFactory.create(
                applicationProvider, DatabaseNameProvider.create()));
    // The plain field is what getDataSourceImpl() passes. The provider above is what the factories
    // receive.
    this.application = builder.application;
    this.dataSourceFactory =
        DataSourceFactory.create(
            provideRemoteDataSourceProvider, provideLocalDataSourceProvider, provideDatabaseDataSourceProvider, applicationProvider);
    this.mainViewModelFactory = MainViewModelFactory.create(applicationProvider, dataSourceFactory);
    this.searchViewModelFactory = SearchViewModelFactory.create(applicationProvider, dataSourceFactory);
    this.itemViewModelFactory = ItemViewModelFactory.create(applicationProvider, dataSourceFactory);
    // Maps each ViewModel class to its factory. The 3 matches the three entries added. The raw
    // casts let each factory stand where the map's provider type is expected.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        a.b.f.<Class<? extends android.arch.lifecycle.r>, android.arch.lifecycle.r>a(3)
            .a(MainViewModel.class, (javax.a.a_2) mainViewModelFactory)
            .a(SearchViewModel.class, (javax.a.a_2) searchViewModelFactory)
            .a(ItemViewModel.class, (javax.a.a_2) itemViewModelFactory)
            .a();
    this.provideViewModelFactoryProvider =
        a.b.b_2.a(ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider));
    // These fragment providers are set last. Nothing reads them until an activity or fragment is
    // injected, and that can only happen after the constructor returns.
    this.mainFragmentSubcomponentBuilderProvider =
        new javax.a.a_2() {
          public MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder newBuilder() {
            return new MainFragmentSubcomponentBuilder();
          }

          @Override
          public Object b() {
            return newBuilder();
          }
        };
    this.searchFragmentSubcomponentBuilderProvider =
        new javax.a.a_2() {
          public SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent.Builder newBuilder() {
            return new SearchFragmentSubcomponentBuilder();
          }

          @Override
          public Object b() {
            return newBuilder();
          }
        };
    this.itemFragmentSubcomponentBuilderProvider =
        new javax.a.a_2() {
          public ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent.Builder newBuilder() {
            return new ItemFragmentSubcomponentBuilder();
          }

          @Override
          public Object b() {
            return newBuilder();
          }
        };
  }

  /**
   * Same five injector assignments as injectMainApplication, without the data source and
   * view-model factory.
   */
  @Override
  public void a(a.a.c_2 app) {
    injectApplication(app);
  }

  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }
  

  /**
   * Each getter builds a fresh injector, and for activities a fresh map, on every call.
   */
  private a.a.c_2 injectApplication(a.a.c_2 instance) {
    a.a.d.a(instance, getActivityInjector());
    a.a.d.b(instance, getBroadcastReceiverInjector());
    a.a.d.c(instance, getFragmentInjector());
    a.a.d.d(instance, getServiceInjector());
    a.a.d.e(instance, getContentProviderInjector());
    a.a.d.a(instance);
    return instance;
  }

  /**
   * A MainApplication gets everything a plain application gets, plus its own DataSourceImpl and
   * the ViewModelFactory.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    a.a.d.a(instance, getActivityInjector());
    a.a.d.b(instance, getBroadcastReceiverInjector());
    a.a.d.c(instance, getFragmentInjector());
    a.a.d.d(instance, getServiceInjector());
    a.a.d.e(instance, getContentProviderInjector());
    a.a.d.a(instance);
    // getDataSourceImpl() builds a new DataSourceImpl on each call, from the values the three
    // providers return.
    MainApplicationInjector.injectDataSource(instance, getDataSourceImpl());
    // What injectAppComponent receives is the ViewModelFactory, not this component.
    MainApplicationInjector.injectAppComponent(instance, provideViewModelFactoryProvider.b());
    return instance;
  }

  /**
   * Only the three listed activity classes can be injected. Any other Activity class has no entry.
   */
  private Map<Class<? extends Activity>, javax.a.a_2<a.a.b_2.b_3<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return a.b.e.<Class<? extends Activity>, javax.a.a_2<a.a.b_2.b_3<? extends Activity>>>a(3)
        .a(
            MainActivity.class,
            (javax.a.a_2)
                mainActivitySubcomponentBuilderProvider)
        .a(
            SearchActivity.class,
           (javax.a.a_2)
                searchActivitySubcomponentBuilderProvider)
        .a(
            ItemActivity.class,
            (javax.a.a_2)
                itemActivitySubcomponentBuilderProvider)
        .a();
  }

  private a.a.e<Activity> getActivityInjector() {
    return a.a.f.a(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No broadcast receiver, framework Fragment, service or content provider has an entry, so each
   * of these maps is empty.
   */
  private a.a.e<BroadcastReceiver> getBroadcastReceiverInjector() {
    return a.a.f.a(Collections.emptyMap());
  }

  private a.a.e<Fragment> getFragmentInjector() {
    return a.a.f.a(Collections.emptyMap());
  }

  private a.a.e<Service> getServiceInjector() {
    return a.a.f.a(Collections.emptyMap());
  }

  private a.a.e<ContentProvider> getContentProviderInjector() {
    return a.a.f.a(Collections.emptyMap());
  }

  private DataSourceImpl getDataSourceImpl() {
    return new DataSourceImpl(
        provideRemoteDataSourceProvider.b(), provideLocalDataSourceProvider.b(), provideDatabaseDataSourceProvider.b(), application);
  }

  /**
   * application(...) may be called more than once, and the last value wins. build() fails while
   * the value is still null.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this, so calls can be chained, typed as the concrete Builder.
     */
    public Builder setApplication(Application application) {
      this.application = a.b.g.a(application);
      return this;
    }
  }

  /**
   * Each activity and fragment builder follows the same rule: a(instance) seeds it, and build()
   * throws IllegalStateException while no seed is set. b() only delegates to build(), so it
   * enforces the same check.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    public MainActivityInjectorModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void a(MainActivity instance) {
      this.seedInstance = a.b.g.a(instance);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class SearchActivitySubcomponentBuilder
      extends SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    public SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void a(SearchActivity instance) {
      this.seedInstance = a.b.g.a(instance);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class ItemActivitySubcomponentBuilder
      extends ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent.Builder {
    private ItemActivity seedInstance;

    public ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemActivity.class.getCanonicalName() + " must be set");
      }
      return new ItemActivitySubcomponentImpl(this);
    }

    @Override
    public void a(ItemActivity instance) {
      this.seedInstance = a.b.g.a(instance);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class MainFragmentSubcomponentBuilder
      extends MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder {
    private MainFragment seedInstance;

    public MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void a(MainFragment instance) {
      this.seedInstance = a.b.g.a(instance);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class SearchFragmentSubcomponentBuilder
      extends SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    public SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void a(SearchFragment instance) {
      this.seedInstance = a.b.g.a(instance);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  private final class ItemFragmentSubcomponentBuilder
      extends ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent.Builder {
    private ItemFragment seedInstance;

    public ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemFragmentSubcomponentImpl(this);
    }

    @Override
    public void a(ItemFragment instance) {
      this.seedInstance = a.b.g.a(instance);
    }

    @Override
    public a.a.b_2 b() {
      return build();
    }
  }

  /**
   * Each activity and fragment subcomponent builds its own three-entry map of the support
   * fragments on every injection.
   */
  private final class SearchActivitySubcomponentImpl
      implements SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return a.b.e.<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>a(3)
          .a(
              MainFragment.class,
              (javax.a.a_2)
                  mainFragmentSubcomponentBuilderProvider)
          .a(
              SearchFragment.class,
              (javax.a.a_2)
                  searchFragmentSubcomponentBuilderProvider)
          .a(
              ItemFragment.class,
              (javax.a.a_2)
                  itemFragmentSubcomponentBuilderProvider)
          .a();
    }

    private a.a.e<android.support.v4.app.i> getDispatchingAndroidInjectorOfFragment() {
      return a.a.f.a(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void a(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    /**
     * The first call receives the map of the three fragments. The second receives the empty
     * framework-Fragment injector from the outer component.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      a.a.a.c_2.a(instance, getDispatchingAndroidInjectorOfFragment());
      a.a.a.c_2.b(instance, DaggerAppComponent.this.getFragmentInjector());
      // Every screen takes its ViewModelFactory from the same outer provider field.
      ActivityFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.b());
      return instance;
    }
  }

  private final class ItemFragmentSubcomponentImpl
      implements ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent {
    private ItemFragmentSubcomponentImpl(ItemFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return a.b.e.<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>a(3)
          .a(
              MainFragment.class,
              (javax.a.a_2)
                  mainFragmentSubcomponentBuilderProvider)
          .a(
              SearchFragment.class,
              (javax.a.a_2)
                  searchFragmentSubcomponentBuilderProvider)
          .a(
              ItemFragment.class,
              (javax.a.a_2)
                  itemFragmentSubcomponentBuilderProvider)
          .a();
    }

    private a.a.e<android.support.v4.app.i> getDispatchingAndroidInjectorOfFragment() {
      return a.a.f.a(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A fragment gets the same three-entry fragment map as the activities, plus the
     * ViewModelFactory.
     */
    private ItemFragment injectItemFragment(ItemFragment instance) {
      a.a.a.e.a(instance, getDispatchingAndroidInjectorOfFragment());
      FragmentFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.b());
      return instance;
    }

    @Override
    public void a(ItemFragment itemFragment) {
      injectItemFragment(itemFragment);
    }
  }

  private final class MainFragmentSubcomponentImpl
      implements MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return a.b.e.<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>a(3)
          .a(
              MainFragment.class,
              (javax.a.a_2)
                  mainFragmentSubcomponentBuilderProvider)
          .a(
              SearchFragment.class,
              (javax.a.a_2)
                  searchFragmentSubcomponentBuilderProvider)
          .a(
              ItemFragment.class,
              (javax.a.a_2)
                  itemFragmentSubcomponentBuilderProvider)
          .a();
    }

    private a.a.e<android.support.v4.app.i> getDispatchingAndroidInjectorOfFragment() {
      return a.a.f.a(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      a.a.a.e.a(instance, getDispatchingAndroidInjectorOfFragment());
      FragmentFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.b());
      return instance;
    }

    @Override
    public void a(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements MainActivityInjectorModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return a.b.e.<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>a(3)
          .a(
              MainFragment.class,
              (javax.a.a_2)
                  mainFragmentSubcomponentBuilderProvider)
          .a(
              SearchFragment.class,
              (javax.a.a_2)
                  searchFragmentSubcomponentBuilderProvider)
          .a(
              ItemFragment.class,
              (javax.a.a_2)
                  itemFragmentSubcomponentBuilderProvider)
          .a();
    }

    private a.a.e<android.support.v4.app.i> getDispatchingAndroidInjectorOfFragment() {
      return a.a.f.a(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same steps as injectSearchActivity. Keep the three activity subcomponents in step when
     * changing one.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      a.a.a.c_2.a(instance, getDispatchingAndroidInjectorOfFragment());
      a.a.a.c_2.b(instance, DaggerAppComponent.this.getFragmentInjector());
      ActivityFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.b());
      return instance;
    }

    @Override
    public void a(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  private final class ItemActivitySubcomponentImpl
      implements ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent {
    private ItemActivitySubcomponentImpl(ItemActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return a.b.e.<Class<? extends android.support.v4.app.i>, javax.a.a_2<a.a.b_2.b_3<? extends android.support.v4.app.i>>>a(3)
          .a(
              MainFragment.class,
              (javax.a.a_2)
                  mainFragmentSubcomponentBuilderProvider)
          .a(
              SearchFragment.class,
              (javax.a.a_2)
                  searchFragmentSubcomponentBuilderProvider)
          .a(
              ItemFragment.class,
              (javax.a.a_2)
                  itemFragmentSubcomponentBuilderProvider)
          .a();
    }

    private a.a.e<android.support.v4.app.i> getDispatchingAndroidInjectorOfFragment() {
      return a.a.f.a(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same steps as the other activity subcomponents.
     */
    private ItemActivity injectItemActivity(ItemActivity instance) {
      a.a.a.c_2.a(instance, getDispatchingAndroidInjectorOfFragment());
      a.a.a.c_2.b(instance, DaggerAppComponent.this.getFragmentInjector());
      ActivityFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.b());
      return instance;
    }

    @Override
    public void a(ItemActivity arg0) {
      injectItemActivity(arg0);
    }
  }
}
