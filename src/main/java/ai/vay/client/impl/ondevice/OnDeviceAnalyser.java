/*
 * Implements Analyser with no behaviour: registering a listener, enqueuing input and stopping have
 * no effect, and the getters for the last pose, exercise and session information each return null.
 */
package ai.vay.client.impl.ondevice;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.AnalyserInput;
import ai.vay.client.api.Listener;
import ai.vay.client.api.SessionInformation;
import ai.vay.client.model.human.Pose;
import ai.vay.client.model.motion.Exercise;

final class OnDeviceAnalyser implements Analyser {

    @Override
    public void registerListener(final Listener listener) {

    }

    @Override
    public void enqueueInput(final AnalyserInput input) {

    }

    @Override
    public Pose getLastPose() {
        return null;
    }

    @Override
    public Exercise getExercise() {
        return null;
    }

    @Override
    public SessionInformation getSessionInformation() {
        return null;
    }

    @Override
    public void stop() {

    }
}
