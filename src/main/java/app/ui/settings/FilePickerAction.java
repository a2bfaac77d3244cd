/*
 * Starts an activity-result launcher with an input chosen by index: a timestamped backup file
 * name, a JSON MIME-type array, calendar permission names, or an image MIME pattern.
 */
package app.ui.settings;

import androidx.activity.result.ActivityResultLauncher;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilePickerAction implements Function0<Unit> {
    public final ActivityResultLauncher launcher;
    public final int index;

    /**
     * Each index must be paired with a launcher whose contract accepts that input type: a String
     * for 0, 3 to 6 and others, and a String array for 1 and 2.
     */
    public FilePickerAction(ActivityResultLauncher launcher, int index) {
        this.index = index;
        this.launcher = launcher;
    }

    @Override
    public Unit invoke() {
        switch (index) {

            case 0 -> {
                // The name is built from the current local time in yyyyMMdd_HHmmss form, so two
                // launches in the same second get the same name.
                String fileName = "anpa_backup_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")) + ".json";
                launcher.launch(fileName);
            }
            case 1 -> launcher.launch(new String[]{"application/json"});
            case 2 ->
                    launcher.launch(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
            case 3, 5, 6 -> launcher.launch("image/*");
            case 4 -> launcher.launch("android.permission.READ_CALENDAR");
            // Any index not listed behaves like 3, 5 and 6.
            default -> launcher.launch("image/*");
        }
        return Unit.INSTANCE;
    }
}
