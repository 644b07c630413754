package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.User;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Optional;

/**
 * The user repository: the users who have signed in on this device, kept in Realm. The current
 * user is the one whose logged flag is set; at most one is.
 */
public class UserRepository {

    private final Database mDatabase;

    public UserRepository(Database database) {
        this.mDatabase = database;
    }

    /**
     * The signed-in user, managed by the given realm; null when nobody is signed in.
     */
    public User getCurrentUser(Realm realm) {
        RealmQuery<User> query = realm.where(User.class);
        query.equalTo("logged", Boolean.TRUE);
        return query.findFirst();
    }

    /**
     * A detached copy of the signed-in user, readable after the realm is closed; null when nobody
     * is signed in.
     */
    public User getCurrentUser() {
        try (Realm realm = mDatabase.getRealmInstance()) {
            User user = getCurrentUser(realm);
            return user != null ? realm.copyFromRealm(user) : null;
        }
    }

    /**
     * The signed-in user's id, null when nobody is signed in.
     */
    public Long getCurrentUserID() {
        try (Realm realm = mDatabase.getRealmInstance()) {
            User user = getCurrentUser(realm);
            return user != null ? user.getId() : null;
        }
    }

    /**
     * Stores a user who has just signed in: a user already known by id gets the new login data
     * (login, password, auth hash, logged flag, login date, account version) and keeps its stores
     * and device settings; an unknown one is added. Every other user is signed out.
     */
    public void addOrUpdateUser(Realm realm, User user) {
        realm.executeTransaction(transactionRealm -> {
            if (user.isLogged()) {
                RealmQuery<User> loggedQuery = transactionRealm.where(User.class);
                loggedQuery.equalTo("logged", Boolean.TRUE);
                for (User other : loggedQuery.findAll()) {
                    if (!other.getId().equals(user.getId())) {
                        other.setLogged(false);
                    }
                }
            }

            RealmQuery<User> query = transactionRealm.where(User.class);
            query.equalTo("id", user.getId());
            User existing = query.findFirst();
            if (existing == null) {
                transactionRealm.copyToRealm(user);
                return;
            }
            existing.setLogin(user.getLogin());
            existing.setPassword(user.getPassword());
            existing.setAuthHash(user.getAuthHash());
            existing.setLogged(user.isLogged());
            existing.setLastLoginDate(user.getLastLoginDate());
            existing.setAccountVersion(user.getAccountVersion());
        });
    }

    /**
     * Sets the signed-in user's logged flag; false signs the user out, after which there is no
     * current user.
     */
    public void setLoginState(Boolean logged) {
        try (Realm realm = mDatabase.getRealmInstance()) {
            realm.executeTransaction(transactionRealm -> {
                User user = getCurrentUser(transactionRealm);
                if (user != null) {
                    user.setLogged(logged);
                }
            });
        }
    }

    /**
     * The user who signed in last, signed in now or not.
     */
    public Optional<User> getLastLoggedUser(Realm realm) {
        RealmQuery<User> query = realm.where(User.class);
        query.isNotNull("lastLoginDate");
        query.sort("lastLoginDate", Sort.DESCENDING);
        return Optional.ofNullable(query.findFirst());
    }

    public boolean isUseAlternativeGeo() {
        try (Realm realm = mDatabase.getRealmInstance()) {
            User user = getCurrentUser(realm);
            return user != null && user.isUseAlternativeGeo();
        }
    }

    public void setAppCamera(boolean value) {
        try (Realm realm = mDatabase.getRealmInstance()) {
            realm.executeTransaction(transactionRealm -> {
                User user = getCurrentUser(transactionRealm);
                if (user != null) {
                    user.setUseAppCamera(value);
                }
            });
        }
    }

    public void setAlternativeGeo(boolean value) {
        try (Realm realm = mDatabase.getRealmInstance()) {
            realm.executeTransaction(transactionRealm -> {
                User user = getCurrentUser(transactionRealm);
                if (user != null) {
                    user.setUseAlternativeGeo(value);
                }
            });
        }
    }
}
