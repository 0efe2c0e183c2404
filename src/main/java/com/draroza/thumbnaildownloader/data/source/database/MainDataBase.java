package com.draroza.thumbnaildownloader.data.source.database;

public abstract class MainDataBase extends android.arch.b.b.e {

    /**
     * Package-private, so code outside this package reaches the DAO through SuggestionStoreImpl.
     */
    abstract SuggestionDao suggestionDao();
}
