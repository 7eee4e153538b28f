/*
 * Shows a test definition layout whose only wired control is the back button, handled by
 * TestDefinitionFinishListener with this activity.
 */
package selvonor.internet.speed.wifispeedtest.internetspeedmeter.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import selvonor.internet.speed.wifispeedtest.internetspeedmeter.R;

import app.listeners.TestDefinitionFinishListener;

public class TestDefinationActivity extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_definition);

        // This layout reuses the settings_back id for its back icon.
        backButton = (ImageView) findViewById(R.id.settings_back);
        backButton.setOnClickListener(new TestDefinitionFinishListener(this));
    }
}
