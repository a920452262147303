package air.LearnSpanishLite.drawing;

import air.LearnSpanishLite.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Board of letter tiles, or with "NUMBER" of number tiles; a tile opens the drawing screen on its
 * label.
 */
public class DashBoardActivity extends Activity implements View.OnClickListener {

	boolean isFromNumber = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromNumber = getIntent().getBooleanExtra("NUMBER", false);
		ViewGroup board = (ViewGroup) getLayoutInflater().inflate(
				isFromNumber ? R.layout.number00dashboard : R.layout.drawing00dashboard, null);
		setContentView(board);
		// Every child of the board is a tile whose text is its label.
		for (int i = 0; i < board.getChildCount(); i++) {
			board.getChildAt(i).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent in = new Intent();
		in.setClass(this, DrawHereActivity.class);
		in.putExtra("NUMBER", isFromNumber);
		in.putExtra("IMAGE_NAME", ((TextView) v).getText().toString());
		startActivity(in);
	}
}
