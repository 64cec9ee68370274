package app.favorites

import androidx.lifecycle.ViewModel
import app.ads2.DbRepository

/**
 * Provides access to a DbRepository instance for database operations.
 */
public class DbRepositoryViewModel(
    public val dbRepository: DbRepository
) : ViewModel()
