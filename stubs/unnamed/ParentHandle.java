// Stand-in for kotlinx.coroutines.ChildHandle (the parent handle a job keeps): the real kotlinx
// ChildHandle; Wrapper presents a real handle read through JobSupport.PARENT_HANDLE.
package unnamed;

public interface ParentHandle extends kotlinx.coroutines.ChildHandle {

    final class Wrapper implements ParentHandle {
        public final kotlinx.coroutines.ChildHandle handle;

        public Wrapper(kotlinx.coroutines.ChildHandle handle) {
            this.handle = handle;
        }

        @Override
        public kotlinx.coroutines.Job getParent() {
            return handle.getParent();
        }

        @Override
        public boolean childCancelled(Throwable cause) {
            return handle.childCancelled(cause);
        }

        @Override
        public void dispose() {
            handle.dispose();
        }
    }
}
