package app.ui.listeners;

import android.view.View;

import com.valdaro.strangerchat.MainActivity;

/**
 * Click handler that does nothing; the activity argument is ignored.
 */
public class EmptyClickListener implements View.OnClickListener
{	
	@Override
	public void onClick(View view) {}

	public EmptyClickListener(MainActivity activity) {}
}
