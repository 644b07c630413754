/*
 * Holds an employee's id, name and title, and carries them between Android components as a Parcel.
 * CREATOR rebuilds an instance through the Parcel constructor, which reads the fields in the order
 * writeToParcel writes them.
 */
package com.fendavio.infrastructure.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An employee as the server names one: payroll owner or course author.
 */
public class Employee implements Parcelable {

    public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    private Long id;
    private String name;
    private String title;

    public Employee() {
    }

    protected Employee(Parcel in) {
        // readValue pairs with writeValue below, so a null id comes back null instead of being
        // forced into a primitive.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        title = in.readString();
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * title has no setter, so after construction only the Parcel constructor in this class assigns
     * it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(title);
    }
}
