/*
 * Shows a square exit dialog centered on screen, with sizes taken from ScreenUtils.getScreenWidth.
 * A custom layout is inflated, its background image is given half the dialog's side as height, and
 * two click listeners share the dialog. One dismisses and calls ExitListener.onExit. The other
 * dismisses and opens a market search through an ACTION_VIEW intent.
 */
package com.zenlanor.cma.clauncher.exitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.theme.v53e54e36118fbc0449b91ce3.R;

public final class ExitDialog {
    public static void showExitDialog(Context context, ExitListener exitListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.exit_dialog, null);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        ImageView ivBackground = (ImageView) dialogView.findViewById(R.id.iv_background);
        TextView btQuit = (TextView) dialogView.findViewById(R.id.bt_quit);
        TextView btGetMoreTheme = (TextView) dialogView.findViewById(R.id.bt_get_more_theme);

        LayoutParams ivBackgroundLayoutParams = ivBackground.getLayoutParams();
        // The cast truncates before integer division, e.g. width 1080 gives (int) 1047.6 = 1047,
        // then 1047 / 2 = 523, so the image fills the top half of the square.
        ivBackgroundLayoutParams.height = (int) (screenWidth * 0.97f) / 2;

        btQuit.setOnClickListener(new QuitClickListener(dialog, exitListener));
        btGetMoreTheme.setOnClickListener(new MoreThemeClickListener(dialog, context));

        // Window attributes are changed only after show(), using the same 97% value for both width
        // and height so the dialog is square.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (screenWidth * 0.97f);
        params.height = (int) (screenWidth * 0.97f);
        window.setAttributes(params);
        // Content view is set after show() so the custom layout replaces the default dialog body
        dialog.setContentView(dialogView);
    }

    private static final class QuitClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final ExitListener exitListener;

        QuitClickListener(AlertDialog dialog, ExitListener exitListener) {
            this.dialog = dialog;
            this.exitListener = exitListener;
        }

        @Override
        public void onClick(View v) {
            // The dialog is closed before the exit callback runs, so the callback never sees it
            // still showing.
            dialog.dismiss();
            exitListener.onExit();
        }
    }

    private static final class MoreThemeClickListener implements View.OnClickListener {
        private final AlertDialog dialog;
        private final Context context;

        MoreThemeClickListener(AlertDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // A market: URI with ACTION_VIEW is handed to whatever activity claims that scheme,
            // searching for "launcher theme".
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=launcher+theme")));
        }
    }
}
