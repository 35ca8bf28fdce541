package app.model2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.model.ItemKey;
import app.model.ItemVariantInfo;
import app.model.KeyValueEntry;
import app.model.SearchLookupDto;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The registered generated proxies: models copied into rows come back as proxies that read and write them. */
public class RealmProxyStoreTest {
    private Realm realm;

    @Before
    public void openEmptyStore() {
        OsSharedRealm.open();
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void storedModelComesBackAsItsProxyReadingAndWritingTheRow() {
        ItemVariantInfo info = new ItemVariantInfo();
        info.setVariantTypeId("size");
        info.setKey("M");
        info.setValueText("Medium");
        info.setEnabled(true);

        ItemVariantInfo stored = realm.copyToRealmOrUpdate(info);

        assertTrue(stored instanceof InfoListProxy);
        assertEquals("size", stored.getVariantTypeId());
        assertEquals("Medium", stored.getValueText());
        assertTrue(stored.isEnabled());
        assertFalse(stored.isSelected());
        stored.setSelected(true);
        stored.setValueText("Medium (M)");
        ItemVariantInfo found = realm.where(ItemVariantInfo.class).findFirst();
        assertTrue(found.isSelected());
        assertEquals("Medium (M)", found.getValueText());
        ItemVariantInfo detached = InfoListProxy.createDetachedCopy(found, 0, 0, new HashMap<>());
        assertFalse(detached instanceof RealmObjectProxy);
        assertEquals("Medium (M)", detached.getValueText());
    }

    @Test
    public void copyOrUpdateByPrimaryKeyReplacesTheRow() {
        realm.copyToRealmOrUpdate(itemKey("c1", "Shoes"));
        ItemKey second = realm.copyToRealmOrUpdate(itemKey("c1", "Sneakers"));

        assertEquals(1, realm.where(ItemKey.class).count());
        assertEquals("Sneakers", realm.where(ItemKey.class).equalTo("id", "c1").findFirst().getName());
        assertEquals("Sneakers", second.getName());
    }

    @Test
    public void queriesSortAndDistinctOverProxies() {
        realm.copyToRealmOrUpdate(itemKey("c1", "Shoes"));
        realm.copyToRealmOrUpdate(itemKey("c2", "Bags"));
        realm.copyToRealmOrUpdate(itemKey("c3", "Bags"));

        RealmResults<ItemKey> sorted = realm.where(ItemKey.class).sort("name", Sort.ASCENDING).findAll();
        List<String> names = new ArrayList<>();
        for (ItemKey key : sorted) {
            assertTrue(key instanceof CategoryShortProxy);
            names.add(key.getName());
        }
        assertEquals(List.of("Bags", "Bags", "Shoes"), names);
        assertEquals(2, realm.where(ItemKey.class).distinct("name").findAll().size());
    }

    @Test
    public void linkedListsAreStoredAsRowsOfTheirOwnProxies() {
        SearchLookupDto lookup = new SearchLookupDto();
        lookup.setCategories(new RealmList<>(itemKey("c1", "Shoes")));
        KeyValueEntry tag = new KeyValueEntry();
        tag.realmSetId("t1");
        tag.realmSetValue("summer");
        KeyValueEntry other = new KeyValueEntry();
        other.realmSetId("t2");
        other.realmSetValue("sale");
        lookup.setTags(new RealmList<>(tag, other));

        SearchLookupDto stored = realm.copyToRealmOrUpdate(lookup);

        assertTrue(stored instanceof SearchLookupProxy);
        assertEquals("Shoes", stored.getCategories().get(0).getName());
        assertEquals("summer", stored.getTags().get(0).realmGetValue());
        assertEquals("Shoes", realm.where(ItemKey.class).equalTo("id", "c1").findFirst().getName());
        // each tag is stored under its own id
        assertEquals(2, realm.where(KeyValueEntry.class).count());
        assertEquals("sale", realm.where(KeyValueEntry.class).equalTo("id", "t2").findFirst().realmGetValue());
        SearchLookupDto detached = SearchLookupProxy.createDetachedCopy(stored, 0, 1, new HashMap<>());
        assertNotSame(stored.getTags().get(0), detached.getTags().get(0));
        assertEquals("t1", detached.getTags().get(0).realmGetId());
    }

    private static ItemKey itemKey(String id, String name) {
        ItemKey key = new ItemKey();
        key.setId(id);
        key.setName(name);
        return key;
    }
}
