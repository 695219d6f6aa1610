package unnamed;

import java.util.UUID;

/**
 * The write of the contact form: a new contact (request null) or the edited one, with the typed
 * name and phone; the switch makes it a favourite (listed first). The photo is the form's.
 */
public final class SendRequestTask {
    public final String name;
    public final String phone;
    public final CallRequest request;
    public final boolean favourite;

    public SendRequestTask(String name, String phone, CallRequest request, boolean favourite) {
        this.name = name;
        this.phone = phone;
        this.request = request;
        this.favourite = favourite;
    }

    public CallRequest save(ContactDao dao, String photoUri) {
        CallRequest old = request;
        CallRequest contact = new CallRequest(old == null ? UUID.randomUUID().toString() : old.id, name, phone,
                old == null ? null : old.wechatName, old == null ? CallType.PHONE : old.type, photoUri, name,
                favourite ? 1 : 0, old == null ? System.currentTimeMillis() : old.timestamp);
        dao.upsert(contact);
        // A replaced photo's cached bitmaps are dropped.
        if (old != null && old.photoUri != null && !old.photoUri.equals(photoUri)) AppIconCache.clearForUri(android.net.Uri.parse(old.photoUri));
        return contact;
    }
}
