/*
 * Wraps a SettingsMessage2 instance and sets one boolean flag per method, calling copyOnWrite
 * before every write. The setter names don't match the flags: Primary sets enabled, Secondary
 * visible, Tertiary dirty, Quaternary locked, Quinary pinned, Senary hidden and Septenary muted.
 */
package unnamed;

public final class ToggleOptionsBuilder extends ScopedBase {
    public final void setPrimary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setEnabled(flag);
    }

    public final void setSecondary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setVisible(flag);
    }

    public final void setTertiary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setDirty(flag);
    }

    public final void setQuaternary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setLocked(flag);
    }

    public final void setQuinary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setPinned(flag);
    }

    public final void setSenary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setHidden(flag);
    }

    public final void setSeptenary(boolean flag) {
        copyOnWrite();
        ((SettingsMessage2) this.instance).setMuted(flag);
    }

    public ToggleOptionsBuilder(Scope y) {
        super(y);
    }
}
