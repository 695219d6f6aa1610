package unnamed;

/**
 * A teachable step of the video call (implemented by CapabilityId), with the order rules are kept
 * in and what a complete teaching needs.
 */
public interface Constants {
    EntryList ORDER = new EntryList(CapabilityId.values());
    TeachingRequirement teachingRequirement = new TeachingRequirement(java.util.EnumSet.of(CapabilityId.OPEN_SEARCH,
            CapabilityId.OPEN_CHAT, CapabilityId.OPEN_MORE, CapabilityId.START_VIDEO));

    int ordinal();
}
