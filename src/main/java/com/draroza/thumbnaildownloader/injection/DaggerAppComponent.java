/*
 * Builds the app's object graph around one Application: Builder.build() requires that Application,
 * and initialize() then fills every Provider field in dependency order. The remote source, the
 * history and suggestion stores and the ViewModelFactory are wrapped by DoubleCheck, so each is
 * created on its first get() and shared after that. inject(MainApplication) gives the application
 * its dispatching injectors, a new DataSourceImpl over those shared stores, and the shared
 * ViewModelFactory. When a MainActivity, SearchActivity or ItemActivity is injected, the activity
 * map supplies a fresh subcomponent builder for it. That subcomponent, like the ones for the three
 * fragments, hands its screen a new support-fragment injector and the same ViewModelFactory.
 */
package com.draroza.thumbnaildownloader.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;
import android.arch.lifecycle.ViewModel;

import com.draroza.thumbnaildownloader.MainApplication;
import com.draroza.thumbnaildownloader.MainApplicationInjector;
import com.draroza.thumbnaildownloader.data.source.DataSourceFactory;
import com.draroza.thumbnaildownloader.data.source.DataSourceImpl;
import com.draroza.thumbnaildownloader.data.source.database.SuggestionStore;
import com.draroza.thumbnaildownloader.data.source.database.SuggestionStoreFactory;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryStore;
import com.draroza.thumbnaildownloader.data.source.preferences.HistoryPrefsFactory;
import com.draroza.thumbnaildownloader.data.source.remote.YoutubeRemoteProvider;
import com.draroza.thumbnaildownloader.data.source.remote.VideoRemoteDataSource;
import com.draroza.thumbnaildownloader.injection.module.ItemActivityInjectorModule_ItemActivity;
import com.draroza.thumbnaildownloader.injection.module.ItemFragmentInjectorModule_ItemFragment;
import com.draroza.thumbnaildownloader.injection.module.MainActivityInjectorModule_MainActivity;
import com.draroza.thumbnaildownloader.injection.module.MainFragmentInjectorModule_MainFragment;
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

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the data sources, the view-model factories and one subcomponent per activity and fragment
 * around the single Application passed to the Builder.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the three activity builder providers hands out a new builder per get(). The outer
   * getMapOfClassOfAndProviderOfFactoryOf() stores them as the activity map's values, keyed by
   * MainActivity, SearchActivity and ItemActivity.
   */
  private Provider<MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;

  private Provider<ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent.Builder> itemActivitySubcomponentBuilderProvider;

  /**
   * After initialize() this is a DoubleCheck wrapper. The first get() creates the
   * VideoRemoteDataSource through YoutubeRemoteProvider, and every later get() returns that same
   * object.
   */
  private Provider<VideoRemoteDataSource> provideRemoteDataSourceProvider;

  /**
   * InstanceFactory returns the Application given to the Builder on every get(). The store,
   * data-source and view-model factories receive this provider rather than the object itself.
   */
  private Provider<Application> applicationProvider;

  private Application application;

  /**
   * The history store and the suggestion store are DoubleCheck-wrapped like the remote source, so
   * each is made once, on its first get(). Each is built from the Application and a name from its
   * own name provider.
   */
  private Provider<HistoryStore> provideLocalDataSourceProvider;

  private Provider<SuggestionStore> provideDatabaseDataSourceProvider;

  /**
   * A plain factory object, not a Provider field. All three view-model factories receive this same
   * object, so they reach the data layer through one set of store providers.
   */
  private DataSourceFactory dataSourceFactory;

  /**
   * These three factories are kept as fields only so that initialize() can put them into the
   * ViewModel map. Nothing else reads them.
   */
  private MainViewModelFactory mainViewModelFactory;

  private SearchViewModelFactory searchViewModelFactory;

  private ItemViewModelFactory itemViewModelFactory;

  /**
   * Read only by ViewModelFactoryProvider.create in initialize(). The key is the ViewModel class:
   * for example, MainViewModel.class leads to mainViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Read at injection time by injectMainApplication and by all six activity and fragment
   * subcomponents, never during initialize() itself.
   */
  private Provider<ViewModelFactory> provideViewModelFactoryProvider;

  /**
   * Only the activity and fragment subcomponents read the three fragment builder providers. The
   * outer component's own injectors never list a fragment class.
   */
  private Provider<MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  private Provider<SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent.Builder>
      itemFragmentSubcomponentBuilderProvider;

  /**
   * Only Builder.build() calls this, after it has checked that the application is set.
   */
  private DaggerAppComponent(Builder builder) {
    // All fields are set here, before build() returns the component to its caller.
    initialize(builder);
  }

  /**
   * Callers chain application(app) and then build(). The returned builder holds no state besides
   * that Application.
   */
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
    // Each get() call returns a new builder, so an instance seeded for one activity is never reused
    // for the next.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent.Builder>() {
          @Override
          public SearchActivityInjectorModule_SearchActivity.SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.itemActivitySubcomponentBuilderProvider =
        new Provider<ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent.Builder>() {
          @Override
          public ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent.Builder get() {
            return new ItemActivitySubcomponentBuilder();
          }
        };
    // Takes no input from the builder, so it can run before the Application provider exists.
    this.provideRemoteDataSourceProvider = DoubleCheck.provider(YoutubeRemoteProvider.create());
    // builder.application was checked for null in build(), so every provider below sees a non-null
    // Application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The raw Provider casts let the Application provider fill a parameter with a different
    // generic type. Because of DoubleCheck, the HistoryStore is built when first requested, not by
    // this assignment.
    this.provideLocalDataSourceProvider =
        DoubleCheck.provider(HistoryPrefsFactory.create((Provider) applicationProvider, PrefsNameProvider.create()));
    // Wired the same way as the history store, with DatabaseNameProvider supplying the name in
    // place of PrefsNameProvider.
    this.provideDatabaseDataSourceProvider =
        DoubleCheck.provider(
            SuggestionStoreFactory.create(
                (Provider) applicationProvider, DatabaseNameProvider.create()));
    // The plain field is what getDataSourceImpl() passes. The provider above is what the factories
    // receive.
    this.application = builder.application;
    // Must follow all three store providers and the Application provider, because create(...)
    // receives the fields as they stand at this point. Moved above them, it would be handed nulls.
    this.dataSourceFactory =
        DataSourceFactory.create(
            provideRemoteDataSourceProvider, provideLocalDataSourceProvider, provideDatabaseDataSourceProvider, (Provider) applicationProvider);
    // The three view-model factories share the Application provider and the single
    // dataSourceFactory created just above.
    this.mainViewModelFactory = MainViewModelFactory.create(applicationProvider, dataSourceFactory);
    this.searchViewModelFactory = SearchViewModelFactory.create(applicationProvider, dataSourceFactory);
    this.itemViewModelFactory = ItemViewModelFactory.create(applicationProvider, dataSourceFactory);
    // Maps each ViewModel class to its factory. The 3 matches the three entries added. The raw
    // casts let each factory stand where the map's provider type is expected.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(MainViewModel.class, (Provider) mainViewModelFactory)
            .put(SearchViewModel.class, (Provider) searchViewModelFactory)
            .put(ItemViewModel.class, (Provider) itemViewModelFactory)
            .build();
    // DoubleCheck keeps the ViewModelFactory made by the first get(). injectMainApplication and
    // every screen therefore receive one shared instance for the life of this component.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider));
    // These fragment providers are set last. Nothing reads them until an activity or fragment is
    // injected, and that can only happen after the constructor returns.
    this.mainFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder get() {
            return new MainFragmentSubcomponentBuilder();
          }
        };
    this.searchFragmentSubcomponentBuilderProvider =
        new Provider<SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent.Builder>() {
          @Override
          public SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent.Builder get() {
            return new SearchFragmentSubcomponentBuilder();
          }
        };
    this.itemFragmentSubcomponentBuilderProvider =
        new Provider<ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent.Builder>() {
          @Override
          public ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent.Builder get() {
            return new ItemFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Same five injector assignments as injectMainApplication, without the data source and
   * view-model factory.
   */
  @Override
  public void inject(DaggerApplication app) {
    injectApplication(app);
  }

  @Override
  public void inject(MainApplication mainApplication) {
    // The overload is chosen by the static argument type. A MainApplication held in a
    // DaggerApplication variable goes to inject(DaggerApplication) and gets no data source or
    // ViewModelFactory.
    injectMainApplication(mainApplication);
  }
  

  /**
   * Each getter builds a fresh injector, and for activities a fresh map, on every call.
   */
  private DaggerApplication injectApplication(DaggerApplication instance) {
    // Each injector below is created fresh for this call and assigned to the application, which
    // holds it for later lookups.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getActivityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getBroadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getServiceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getContentProviderInjector());
    // Marks the instance as injected, and only after all five injectors are assigned.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * A MainApplication gets everything a plain application gets, plus its own DataSourceImpl and
   * the ViewModelFactory.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    // These six calls match injectApplication step for step. Keep the two methods in step when one
    // changes.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getActivityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getBroadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getServiceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getContentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // getDataSourceImpl() builds a new DataSourceImpl on each call, from the values the three
    // providers return.
    MainApplicationInjector.injectDataSource(instance, getDataSourceImpl());
    // This is the same provider the screens read, so after this call every later screen receives
    // this same ViewModelFactory object.
    MainApplicationInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Only the three listed activity classes can be injected. Any other Activity class has no entry.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 3 is the expected size for the three put calls below. The dispatching injector looks an
    // activity up by its runtime class, so a subclass of MainActivity has no entry of its own. The
    // raw casts let each subcomponent builder provider stand as a provider of
    // AndroidInjector.Factory.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(3)
        .put(
            MainActivity.class,
            (Provider)
                mainActivitySubcomponentBuilderProvider)
        .put(
            SearchActivity.class,
           (Provider)
                searchActivitySubcomponentBuilderProvider)
        .put(
            ItemActivity.class,
            (Provider)
                itemActivitySubcomponentBuilderProvider)
        .build();
  }

  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    // Called only from the two application injection methods, so this map is built once per
    // application injection, not once per activity.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No broadcast receiver, framework Fragment, service or content provider has an entry, so each
   * of these maps is empty.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  private DispatchingAndroidInjector<android.app.Fragment> getFragmentInjector() {
    // Besides the application, all three activity subcomponents take this method's result as their
    // framework-Fragment injector. Each call makes a new, empty one.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getServiceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getContentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
  }

  private DataSourceImpl getDataSourceImpl() {
    // Two calls give two DataSourceImpl objects, but both hold the same remote, history and
    // suggestion sources, because all three providers are DoubleCheck-wrapped. The Application
    // comes from the plain field, not from the provider.
    return new DataSourceImpl(
        provideRemoteDataSourceProvider.get(), provideLocalDataSourceProvider.get(), provideDatabaseDataSourceProvider.get(), application);
  }

  /**
   * application(...) may be called more than once, and the last value wins. build() fails while
   * the value is still null.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Holds the last Application passed in. build() reads it.
     */
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      // Delegates so the interface method and the public setter share one null check.
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      // Reached only when application(...) was never called, since a null argument already throws
      // in setApplication. Example: builder().build() throws IllegalStateException with the
      // message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this, so calls can be chained, typed as the concrete Builder.
     */
    public Builder setApplication(Application application) {
      // checkNotNull throws NullPointerException on null before the assignment runs. So
      // application(null) fails at once and leaves any earlier value in place.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Each activity and fragment builder follows the same rule: seedInstance(instance) seeds it, and build()
   * throws IllegalStateException while no seed is set.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjectorModule_MainActivity.MainActivitySubcomponent.Builder {
    /**
     * Set by seedInstance. The subcomponent is only built once this is non-null.
     */
    private MainActivity seedInstance;

    public MainActivityInjectorModule_MainActivity.MainActivitySubcomponent build() {
      // Example: build() on a fresh builder with no seedInstance call throws with the activity's
      // canonical class name followed by " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // A null instance throws NullPointerException before the assignment, so an earlier seed
      // stays.
      this.seedInstance = Preconditions.checkNotNull(instance);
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
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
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
    public void seedInstance(ItemActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainFragmentSubcomponentBuilder
      extends MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent.Builder {
    private MainFragment seedInstance;

    public MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent build() {
      // Same guard as the activity builders, naming the fragment class in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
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
    public void seedInstance(SearchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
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
    public void seedInstance(ItemFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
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

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // Refers to the outer component's fragment builder providers. The same three fragment
      // classes are listed in all six subcomponents, so each of them can inject any of the three
      // fragments.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider)
                  mainFragmentSubcomponentBuilderProvider)
          .put(
              SearchFragment.class,
              (Provider)
                  searchFragmentSubcomponentBuilderProvider)
          .put(
              ItemFragment.class,
              (Provider)
                  itemFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Called once per injectSearchActivity, so each injected activity receives its own
      // dispatching injector over a new map.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }

    /**
     * The first call receives the map of the three fragments. The second receives the empty
     * framework-Fragment injector from the outer component.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Built fresh by the outer getFragmentInjector(). Its empty map means no framework Fragment
      // resolves under this activity.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getFragmentInjector());
      // Every screen takes its ViewModelFactory from the same outer provider field.
      ActivityFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ItemFragmentSubcomponentImpl
      implements ItemFragmentInjectorModule_ItemFragment.ItemFragmentSubcomponent {
    private ItemFragmentSubcomponentImpl(ItemFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // Same three keys as in the activity subcomponents, so an ItemFragment's nested fragments
      // may be any of the three fragment types.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider)
                  mainFragmentSubcomponentBuilderProvider)
          .put(
              SearchFragment.class,
              (Provider)
                  searchFragmentSubcomponentBuilderProvider)
          .put(
              ItemFragment.class,
              (Provider)
                  itemFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A fragment gets the same three-entry fragment map as the activities, plus the
     * ViewModelFactory.
     */
    private ItemFragment injectItemFragment(ItemFragment instance) {
      // The child fragment injector serves fragments nested inside this one. It is rebuilt every
      // time this fragment is injected.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // This is the same DoubleCheck provider the host activity read, so the fragment and its
      // activity hold the same ViewModelFactory.
      FragmentFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ItemFragment itemFragment) {
      injectItemFragment(itemFragment);
    }
  }

  private final class SearchFragmentSubcomponentImpl
      implements SearchFragmentInjectorModule_SearchFragment.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider)
                  mainFragmentSubcomponentBuilderProvider)
          .put(
              SearchFragment.class,
              (Provider)
                  searchFragmentSubcomponentBuilderProvider)
          .put(
              ItemFragment.class,
              (Provider)
                  itemFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      // Same two steps as injectItemFragment: first the child fragment injector, then the shared
      // ViewModelFactory.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      FragmentFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }
  }

  private final class MainFragmentSubcomponentImpl
      implements MainFragmentInjectorModule_MainFragment.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider)
                  mainFragmentSubcomponentBuilderProvider)
          .put(
              SearchFragment.class,
              (Provider)
                  searchFragmentSubcomponentBuilderProvider)
          .put(
              ItemFragment.class,
              (Provider)
                  itemFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      // Same steps as the other two fragment subcomponents. Change all three together.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      FragmentFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements MainActivityInjectorModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider)
                  mainFragmentSubcomponentBuilderProvider)
          .put(
              SearchFragment.class,
              (Provider)
                  searchFragmentSubcomponentBuilderProvider)
          .put(
              ItemFragment.class,
              (Provider)
                  itemFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same steps as injectSearchActivity. Keep the three activity subcomponents in step when
     * changing one.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // As in injectSearchActivity, the framework-Fragment injector comes from the outer component
      // and is empty.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getFragmentInjector());
      ActivityFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  private final class ItemActivitySubcomponentImpl
      implements ItemActivityInjectorModule_ItemActivity.ItemActivitySubcomponent {
    private ItemActivitySubcomponentImpl(ItemActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(
              MainFragment.class,
              (Provider)
                  mainFragmentSubcomponentBuilderProvider)
          .put(
              SearchFragment.class,
              (Provider)
                  searchFragmentSubcomponentBuilderProvider)
          .put(
              ItemFragment.class,
              (Provider)
                  itemFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same steps as the other activity subcomponents.
     */
    private ItemActivity injectItemActivity(ItemActivity instance) {
      // Same three-entry fragment map as the other activities. ItemActivity gets no extra entries.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getFragmentInjector());
      // Last step, as in the other activities. The ViewModelFactory is the one shared instance.
      ActivityFactoryInjector.setViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ItemActivity arg0) {
      injectItemActivity(arg0);
    }
  }
}
