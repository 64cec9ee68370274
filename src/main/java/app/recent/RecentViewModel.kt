package app.recent

import androidx.lifecycle.ViewModel

/** The history screen's own view model, scoped to RecentFragment. */
class RecentViewModel : ViewModel()
