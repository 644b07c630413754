/*
 * Checks the user and store repositories directly against the application's Database. Each test
 * opens one Realm instance for its writes and reads and closes it at the end. The helpers build
 * unmanaged User and Store objects that carry only the fields the repositories key on or the
 * assertions read.
 */
package com.fendavio.infrastructure.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendavio.app.FendavioApplication;
import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** The Realm repositories as the app builds them at its start (its Database on the Realm stand-in). */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private final Database database = FendavioApplication.getInstance().getAppServices().database;

    /**
     * Every user built here is marked logged in, so the sign-out seen in the second test is the
     * repository's doing.
     */
    private static User user(long id, String login) {
        User user = new User();
        user.setId(id);
        user.setLogin(login);
        user.setLogged(true);
        return user;
    }

    private static Store store(long id, String address) {
        Store store = new Store();
        store.setId(id);
        store.setAddress(address);
        return store;
    }

    @Test
    public void storesJoinTheirOwnerOnceAndTheLockedOneIsFound() {
        UserRepository users = new UserRepository(database);
        StoreRepository stores = new StoreRepository(database);
        try (Realm realm = database.getRealmInstance()) {
            users.addOrUpdateUser(realm, user(9001, "first"));
            User owner = realm.where(User.class).equalTo("id", 9001L).findFirst();
            stores.add(realm, owner, store(9101, "old address"));
            // A store already known by id gets the new address but is not listed twice.
            Store again = stores.add(realm, owner, store(9101, "new address"));

            assertEquals("new address", again.getAddress());
            assertEquals(1, owner.getStoreList().size());
            // The link runs both ways: the owner lists the store, and the store's users list the
            // owner.
            assertEquals(9001L, (long) again.getUsers().first().getId());
            // A store becomes the user's locked one only once its check-in is complete; before
            // that the Optional is empty.
            assertFalse(stores.getLockedStoreInfo(9001L).isPresent());

            // A managed Realm object can only be changed inside a transaction.
            realm.executeTransaction(r -> again.setCheckInComplete(true));
            assertEquals(9101L, stores.getLockedStoreInfo(9001L).get().getId());
        }
    }

    @Test
    public void signingInUpdatesAKnownUserAndSignsTheOthersOut() {
        UserRepository users = new UserRepository(database);
        try (Realm realm = database.getRealmInstance()) {
            users.addOrUpdateUser(realm, user(9002, "second"));
            users.addOrUpdateUser(realm, user(9003, "third"));
            // Same id with a new login: the row is updated in place rather than added, as the
            // count of one checks.
            users.addOrUpdateUser(realm, user(9002, "second-renamed"));

            // The current user is the last one signed in, 9002, not 9003, which was added before
            // it.
            assertEquals("second-renamed", users.getCurrentUser().getLogin());
            assertEquals(1, realm.where(User.class).equalTo("id", 9002L).count());
            assertFalse(realm.where(User.class).equalTo("id", 9003L).findFirst().isLogged());
            assertTrue(realm.where(User.class).equalTo("id", 9002L).findFirst().isLogged());
        }
    }
}
