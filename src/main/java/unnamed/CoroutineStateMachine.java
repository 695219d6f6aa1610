/*
 * Continuation object for a suspending CallScheduler operation. It stores the resumed result, sets
 * the sign bit of labelState, and re-enters CallScheduler.runSuspend with itself so that operation
 * can continue from the saved state.
 */
package unnamed;

public final class CoroutineStateMachine extends JobHolder {
   public CallScheduler dispatcher;
   public MutexImpl mutex;
   public Object result;
   public int labelState;
   public final CallScheduler owner;

   public CoroutineStateMachine(CallScheduler owner, JobHolder completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed
      this.labelState |= Integer.MIN_VALUE;
      return CallScheduler.runSuspend(this.owner, this);
   }
}
