package unnamed

import android.content.Context

/** The home view model (the main activity's viewModel); MainViewModel holds it all. */
class ForecastJob(context: Context) : MainViewModel(context)
