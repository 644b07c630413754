/*
 * Holds the plain field names of a task record; ReportFields.SMART_MERCH_TASKS carries the same
 * seven names, each prefixed with "smartMerchTasks.", and the two lists are declared separately.
 */
package com.fendavio.realm.dbmodel;

public final class SmartMerchTaskFields {

    public static final String TASK_ID = "taskId";
    public static final String TASK_NAME = "taskName";
    public static final String TASK_DESCRIPTION = "taskDescription";
    public static final String SCENE_ID = "sceneId";
    public static final String SCENE_NAME = "sceneName";
    public static final String COMPLETED = "completed";
    public static final String RERUN_TIMES = "rerunTimes";
}
