package unnamed;

import com.dalneria.launcher.feature.home.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The home screen's location step (kind 3): resolves the device's city (LocationProvider) off the main
 * thread and hands it to the activity, which saves it as the weather city. Started by
 * MainActivityTask 1 when the permission is held, and by MainActivityJob when it is granted.
 */
public class MainActivityCoroutine extends IndexedCoroutineState implements Combiner {
    public final int kind;
    public final MainActivity activity;
    public int label;

    public MainActivityCoroutine(MainActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object combine(Object scope, Object continuation) {
        return ((MainActivityCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new MainActivityCoroutine(this.activity, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object city;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                city = LocationProvider.INSTANCE.locate(this.activity.getApplicationContext(), this);
                if (city == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return city;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                city = result;
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.activity.onLocationResolved((LocatedCity) city);
        return Unit.INSTANCE;
    }
}
