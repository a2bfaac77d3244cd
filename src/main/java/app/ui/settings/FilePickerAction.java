package app.ui.settings;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class FilePickerAction implements ob.a_2 {
    public final d.h_2 launcher;
    public final int index;

    public FilePickerAction(d.h_2 launcher, int index) {
        this.index = index;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        // index selects the launcher argument. Values outside 0 to 6 behave like 3, 5 and 6.
        switch (index) {

            case 0 -> {
                // The timestamp is to the second, so two backups made within one second get the
                // same suggested name.
                String fileName = "anpa_backup_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")) + ".json";
                launcher.u(fileName);
            }
            case 1 -> launcher.u(new String[]{"application/json"});
            case 2 ->
                    launcher.u(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
            case 3, 5, 6 -> launcher.u("image/*");
            case 4 -> launcher.u("android.permission.READ_CALENDAR");
            default -> launcher.u("image/*");
        }
        return bb.p_2.a;
    }
}
