/*
 * Getter and setter pairs for a stored task record: its id, name and description, a scene id and
 * scene name, a completed flag and a rerun count.
 */
package unnamed;

public interface TaskRealmInterface {
    boolean realmGet$completed();

    int realmGet$rerunTimes();

    String realmGet$sceneId();

    String realmGet$sceneName();

    String realmGet$taskDescription();

    long realmGet$taskId();

    String realmGet$taskName();

    void realmSet$completed(boolean value);

    void realmSet$rerunTimes(int value);

    void realmSet$sceneId(String value);

    void realmSet$sceneName(String value);

    void realmSet$taskDescription(String value);

    void realmSet$taskId(long value);

    void realmSet$taskName(String value);
}
