/*
 * Fills HistoryFragment's result views from one SpeedResult when an animation ends. Three text
 * views take the network name, packet loss and date, in that order, into uploadSpeedText,
 * networkname and speedLabel. Four speedTestRunner calls then each get a progress view, a text
 * view, a parsed number and two more views, for ping, jitter, download and upload in that order.
 */
package app.speedtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import model.SpeedResult;

public class SecondResultBindListener extends AnimatorListenerAdapter {

    public final SecondResultCallback owner;
    public final SpeedResult result;

    public SecondResultBindListener(SecondResultCallback l, SpeedResult s){
        owner = l;
        result = s;
    }

    @Override
    public void onAnimationEnd(Animator animator){
        super.onAnimationEnd(animator);
        owner.fragment.uploadSpeedText.setText(this.result.getNetworkname());
        owner.fragment.networkname.setText(this.result.getPacketloss());
        owner.fragment.speedLabel.setText(this.result.getDate());
        // All four values are parsed with Double.parseDouble, so a stored string that is not a
        // number throws from onAnimationEnd.
        owner.fragment.speedTestRunner.showPacketLossResult(owner.fragment.uploadProgress, owner.fragment.downloadHeader, Double.parseDouble(this.result.getPing()), owner.fragment.jitterHeader, owner.fragment.uploadHeader);
        owner.fragment.speedTestRunner.showPingResult(owner.fragment.downloadProgress, owner.fragment.uploadLabel, Double.parseDouble(this.result.getJitter()), owner.fragment.jitterTitle, owner.fragment.pingTitle);
        owner.fragment.speedTestRunner.showSpeedResult(owner.fragment.pingProgress, owner.fragment.pingLabel, Double.parseDouble(this.result.getDownload()), owner.fragment.jitterLabel, owner.fragment.downloadLabel);
        owner.fragment.speedTestRunner.showJitterResult(owner.fragment.jitterProgress, owner.fragment.downloadSpeedText, Double.parseDouble(this.result.getUpload()), owner.fragment.jitterSpeedText, owner.fragment.pingSpeedText);
    }
}
