/*
 * Persists, as a Realm object, a signed-in account's credentials, session state, route stores and
 * per-user device options for camera, geolocation and display scaling. The class only stores
 * values: getters and setters do no checks, and the code that reads each flag decides what it
 * changes.
 */
package com.fendavio.realm.dbmodel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user who has signed in on this device, with the stores of their route. Store.users is the
 * backlink of storeList.
 */
public class User extends RealmObject {

    /**
     * Not a Realm primary key, so nothing here stops two rows from sharing an id.
     */
    private Long id;
    private String login;
    private String password;
    private String authHash;
    /**
     * The boxed id and lastLoginDate start null, while the primitive flags and ints start as false
     * and 0.
     */
    private boolean logged;
    /**
     * Starts as an empty RealmList, so getStoreList does not return null on a new unmanaged
     * object; setStoreList can still replace it with null.
     */
    private RealmList<Store> storeList = new RealmList<>();
    private Long lastLoginDate;
    private boolean useAppCamera;
    private boolean useAlternativeGeo;
    /**
     * Plain int with no range check; any value, negative included, is stored as given.
     */
    private int dpiScaleStep;
    private boolean dpiTest;
    private int accountVersion;

    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthHash() {
        return authHash;
    }

    public void setAuthHash(String authHash) {
        this.authHash = authHash;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public RealmList<Store> getStoreList() {
        return storeList;
    }

    /**
     * Replacing the list changes which Store rows are linked; it does not delete the rows dropped
     * from it.
     */
    public void setStoreList(RealmList<Store> storeList) {
        this.storeList = storeList;
    }

    public Long getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(Long lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public boolean isUseAppCamera() {
        return useAppCamera;
    }

    public void setUseAppCamera(boolean useAppCamera) {
        this.useAppCamera = useAppCamera;
    }

    public boolean isUseAlternativeGeo() {
        return useAlternativeGeo;
    }

    public void setUseAlternativeGeo(boolean useAlternativeGeo) {
        this.useAlternativeGeo = useAlternativeGeo;
    }

    public int getDpiScaleStep() {
        return dpiScaleStep;
    }

    public void setDpiScaleStep(int dpiScaleStep) {
        this.dpiScaleStep = dpiScaleStep;
    }

    public boolean isDpiTest() {
        return dpiTest;
    }

    public void setDpiTest(boolean dpiTest) {
        this.dpiTest = dpiTest;
    }

    public int getAccountVersion() {
        return accountVersion;
    }

    public void setAccountVersion(int accountVersion) {
        this.accountVersion = accountVersion;
    }
}
