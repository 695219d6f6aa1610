package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction implements hq {
  public final int kind;
  public final Object first;
  public final Object second;

  public DeferredAction(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object h(Object t) {
    nr viewModel;
    Object manager;
    j4 updateTask;
    String city;
    CompletionTarget repository;
    // The Throwable argument is unused in both kinds.
    switch (this.kind) {
    case 0:
      viewModel = (nr) this.first;
      manager = this.second;
      t = (Throwable) t;

      updateTask = (j4) manager;
      // Removes updateTask from viewModel.d's callbacks.
      viewModel.d.removeCallbacks(updateTask);

      return fm0.a;
    default:
      city = (String) this.first;
      repository = (CompletionTarget) this.second;
      t = (Throwable) t;

      // Starts a SuspendTask for city and repository in WeatherRepository.scope; the value launch
      // returns is ignored.
      BuildersKt.launch(WeatherRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new SuspendTask(city, repository, null, 6));
      return fm0.a;
    }
  }
}
