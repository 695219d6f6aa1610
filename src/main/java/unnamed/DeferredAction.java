package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredAction implements Function1<Object, Object> {
  public final int kind;
  public final Object first;
  public final Object second;

  public DeferredAction(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object t) {
    HandlerViewModel viewModel;
    PostedUpdate updateTask;
    String city;
    CompletionTarget repository;
    // The Throwable argument is unused in both kinds.
    switch (this.kind) {
    case 0:
      viewModel = (HandlerViewModel) this.first;
      updateTask = (PostedUpdate) this.second;
      // Removes updateTask from viewModel.handler's callbacks.
      viewModel.handler.removeCallbacks(updateTask);

      return Unit.INSTANCE;
    default:
      city = (String) this.first;
      repository = (CompletionTarget) this.second;

      // Starts a SuspendTask for city and repository in WeatherRepository.scope; the value launch
      // returns is ignored.
      BuildersKt.launch(WeatherRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          new SuspendTask(city, repository, null, 6));
      return Unit.INSTANCE;
    }
  }
}
