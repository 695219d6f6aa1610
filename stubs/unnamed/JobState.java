// Stand-in for kotlinx.coroutines.Incomplete: a state of a job that has not completed yet.
package unnamed;

public interface JobState extends ToggleableItem {
}
