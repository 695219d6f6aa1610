package unnamed

import android.content.Context

/** The home view model (MainActivity.viewModel); MainViewModel holds it all. */
class ForecastJob(context: Context) : MainViewModel(context)
