package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact store's rules, on a real (in-memory) SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class ContactStoreTest {
    private AppDatabase db;
    private ContactDao dao;

    @Before
    public void setUp() {
        db = new AppDatabase(RuntimeEnvironment.getApplication(), null);
        dao = db.dao;
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static CallRequest contact(String id, String name, String phone, int priority, long time) {
        return new CallRequest(id, name, phone, null, CallType.PHONE, null, name, priority, time);
    }

    @Test
    public void blankNameOrPhoneIsRefusedAndNothingStored() {
        for (CallRequest bad : Arrays.asList(contact("a", "  ", "10086", 0, 1), contact("b", "Mum", " - ", 0, 1))) {
            try {
                dao.upsert(bad);
                fail("stored " + bad);
            } catch (IllegalArgumentException expected) {
            }
        }
        assertEquals(0, dao.count());
    }

    @Test
    public void upsertReplacesByIdAndStoresTrimmedValues() {
        dao.upsert(contact("a", " Mum ", " 138 0013 8000 ", 0, 5));
        dao.upsert(contact("a", "Mother", "13800138001", 1, 5));
        assertEquals(1, dao.count());
        CallRequest saved = dao.get("a");
        assertEquals("Mother", saved.name);
        assertEquals("13800138001", saved.phone);
        assertEquals(1, saved.priority);
        assertNull(dao.get("missing"));
    }

    @Test
    public void valuesWithQuotesAreStoredAsGiven() {
        dao.upsert(contact("x'); DROP TABLE contacts; --", "O'Brien", "+44 20 7946 0000", 0, 1));
        assertEquals("O'Brien", dao.all().get(0).name);
        assertTrue(dao.remove("x'); DROP TABLE contacts; --"));
    }

    @Test
    public void favouritesComeFirstThenNewestThenByLabel() {
        dao.upsert(contact("1", "Bob", "1", 0, 2));
        dao.upsert(contact("2", "Alice", "2", 0, 2));
        dao.upsert(contact("3", "Carl", "3", 0, 3));
        dao.upsert(contact("4", "Zed", "4", 1, 1));
        List<String> names = new ArrayList<>();
        for (CallRequest c : dao.all()) names.add(c.name);
        assertEquals(Arrays.asList("Zed", "Carl", "Alice", "Bob"), names);
    }

    @Test
    public void importAddsEveryEntryAndCountsWhatItAdded() throws Exception {
        ImportSource entries = new ImportSource(Arrays.asList(new ContactEntry("Mum", "138 0013 8000"), new ContactEntry("Mum (mobile)", "13800138000"),
                new ContactEntry("Dad", "139")));
        Object count = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new LauncherTask(entries, new ContactRepository(db), null, 10).invoke(null, cont));
        assertEquals(3, count);
        assertEquals(3, dao.count());
    }

    @Test
    public void importWithABadEntryAddsNothing() {
        try {
            dao.insertAll(Arrays.asList(contact("1", "Dad", "139", 0, 1), contact("2", "", "140", 0, 2)));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(0, dao.count());
    }

    @Test
    public void removeSaysWhetherSomethingWasDeleted() {
        dao.upsert(contact("1", "Mum", "1", 0, 1));
        assertTrue(dao.remove("1"));
        assertEquals(0, dao.count());
        assertFalse(dao.remove("1"));
    }

    @Test
    public void searchMatchesNameOrNumberDigits() {
        List<CallRequest> all = Arrays.asList(contact("1", "Mum", "138-0013-8000", 0, 1), contact("2", "Dad", "139 0000 1111", 0, 1));
        assertEquals(2, ContactRepository.filter(all, "  ").size());
        assertEquals("Mum", ContactRepository.filter(all, "mU").get(0).name);
        assertEquals("Dad", ContactRepository.filter(all, "0000 11").get(0).name);
        assertEquals(0, ContactRepository.filter(all, "Uncle").size());
    }

    @Test
    public void editingKeepsIdAndCreationTimeAndSetsFavourite() {
        CallRequest old = contact("1", "Mum", "1", 0, 42);
        dao.upsert(old);
        new SendRequestTask("Mother", "2", old, true).save(dao, "file:///p.jpg");
        CallRequest saved = dao.get("1");
        assertEquals(1, dao.count());
        assertEquals("Mother", saved.name);
        assertEquals(42, saved.timestamp);
        assertEquals(1, saved.priority);
        assertEquals("file:///p.jpg", saved.photoUri);
        CallRequest added = new SendRequestTask("Dad", "3", null, false).save(dao, null);
        assertEquals(0, dao.get(added.id).priority);
        assertEquals(2, dao.count());
    }
}
