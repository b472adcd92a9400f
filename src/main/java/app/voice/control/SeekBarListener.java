/*
 * A seek bar listener shared by two bars. While dragging it only logs the progress, and when the
 * touch ends it stores progress plus one as the speed or distance level in the AppConfig of the
 * owning ButtonViewModel's holder.
 */
package app.voice.control;

import android.widget.SeekBar;

import app.voice.VoiceCommandUtils;

import logging.AppLogger;

import app.model.AppConfig;

import util.ResourceHelper;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /* 0 updates the speed level, any other value the distance level */
    public final int kind;
    public final ButtonViewModel viewModel;

    public SeekBarListener(ButtonViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AppLogger.log(ResourceHelper.append("test ", progress));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        ButtonViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                AppConfig config = (AppConfig) viewModel.holder.target;
                VoiceCommandUtils.checkNotNull(seekBar);
                // Progress 0 stores level 1, and progress 2 stores 3; a speedLevel of 3 becomes
                // speed 300 where the voice listener multiplies it by 100.
                config.speedLevel = seekBar.getProgress() + 1;
                return;
            }
            default: {
                AppConfig config = (AppConfig) viewModel.holder.target;
                VoiceCommandUtils.checkNotNull(seekBar);
                // Any kind other than 0 lands here.
                config.distanceLevel = seekBar.getProgress() + 1;
                return;
            }
        }
    }
}
