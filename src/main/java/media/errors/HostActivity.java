package media.errors;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that hosts the app's dialog fragments. */
public abstract class HostActivity extends AppCompatActivity {
}
