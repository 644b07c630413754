/*
 * Constants that map each binding variable and bindable property name to the int id that the
 * binding classes pass to setVariable, notifyPropertyChanged and onFieldChange. The app's mapper
 * reads these fields by reflection to turn an id back into its name. It sizes that table by the
 * number of fields, so ids must stay dense from 0, with no gaps and no duplicates, for every name
 * to be found.
 */
package com.fendavio.app;

/**
 * Data-binding ids: one per binding variable and @Bindable property, numbered in name order as the
 * data-binding compiler numbers them. The checked-in *BindingImpl classes and the view models use
 * these numbers directly (for example 8 = coursesViewModel, 13 = isAcceptEnabled).
 */
public class BR {
  /**
   * Id 0 stands for a change of all properties at once, so notifyPropertyChanged(0) rebinds every
   * field of an observer.
   */
  public static final int _all = 0;
  public static final int accomplishmentViewModel = 1;
  public static final int attachmentViewModel = 2;
  public static final int choiceViewModel = 3;
  public static final int choices = 4;
  public static final int correctness = 5;
  public static final int courseViewModel = 6;
  public static final int courses = 7;
  public static final int coursesViewModel = 8;
  public static final int deviceViewModel = 9;
  public static final int examViewModel = 10;
  public static final int exams = 11;
  public static final int hasCourses = 12;
  public static final int isAcceptEnabled = 13;
  public static final int isAskInsideOutside = 14;
  public static final int isFetchCompleted = 15;
  public static final int isFetchError = 16;
  public static final int isFetchStarted = 17;
  public static final int isProgress = 18;
  public static final int items = 19;
  public static final int login = 20;
  public static final int manualViewModel = 21;
  public static final int name = 22;
  public static final int navDrawerItemViewModel = 23;
  public static final int navDrawerViewModel = 24;
  public static final int peek = 25;
  public static final int progressViewModel = 26;
  public static final int questionViewModel = 27;
  public static final int questions = 28;
  public static final int serverTypeViewModel = 29;
  public static final int serverTypes = 30;
  public static final int techInfo = 31;
  public static final int text = 32;
  public static final int topicViewModel = 33;
  public static final int topics = 34;
  public static final int unitViewModel = 35;
  public static final int units = 36;
  public static final int updateViewModel = 37;
  public static final int uri = 38;
  /**
   * This is the highest id: 40 constants fill slots 0 to 39 of the name table exactly. A new
   * constant must take the next number, or the ids must be renumbered, to keep both counts in
   * step.
   */
  public static final int value = 39;
}
