// Stand-in for kotlinx.coroutines.channels.ChannelResult.Failed (obfuscated name): a failed send.
package unnamed;

public class fb extends ChannelFailure {
}
