/*
 * Receives speech recognition callbacks for an ItemViewModel; most callbacks only log. onResults
 * corrects every candidate, takes the first one and classifies it into an ItemInfo with a type and
 * an amount. In direct mode a recognised command is added to the direct list and sent at once as a
 * framed packet of two or three motor commands. Otherwise the command is queued, and the whole
 * queue is sent only when the text matches the send word. After a result, as after an error,
 * listening is stopped through TaskRunnable action 0.
 */
package app.voice.control;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;

import app.voice.VoiceCommandUtils;

import arrays.ByteArrays;

import ble.BleDevicesManager;

import app.crashlytics.TypedHolder;

import logging.AppLogger;

import app.model.AppConfig;
import app.model.ItemInfo;

import packet.PacketBuilder;

import appcontext.AppContextProvider;

import util.ResourceHelper;

import java.util.ArrayList;

public final class VoiceRecognitionListener implements RecognitionListener {
    /**
     * The owner view model whose lists, adapters, counters, recognizer and BLE manager onResults
     * reads and changes.
     */
    public final ItemViewModel owner;

    public VoiceRecognitionListener(ItemViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onBeginningOfSpeech() {
        AppLogger.log("onBeginningOfSpeech");
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
        AppLogger.log("onBufferReceived");
    }

    @Override
    public final void onEndOfSpeech() {
        AppLogger.log("onEndOfSpeech");
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
        AppLogger.log("onEvent");
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        AppLogger.log("onPartialResults");
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        AppLogger.log("onReadyForSpeech");
    }

    @Override
    public final void onResults(Bundle results) {
        VoiceCommandUtils.throwIfParameterNull(results, "results");
        // The log and toast run before the correction loop, so they show the candidates as they
        // were recognised.
        AppLogger.log("onResults " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
        Toast.makeText(AppContextProvider.getContext(), "인식 결과 : " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION), Toast.LENGTH_LONG).show();
        ItemViewModel itemViewModel = this.owner;
        TypedHolder commands = itemViewModel.commands;
        ArrayList<String> stringArrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        VoiceCommandUtils.checkNotNull(stringArrayList);
        commands.getClass();
        // Candidates are corrected in place, so the list keeps its size and order.
        int size = stringArrayList.size();
        for (int index = 0; index < size; index++) {
            String word = stringArrayList.get(index);
            VoiceCommandUtils.checkNotNullAppended(word, "get(...)");
            stringArrayList.set(index, TypedHolder.suggestCorrection(word));
        }
        // Only the first candidate is used; an empty result list makes get(0) throw
        // IndexOutOfBoundsException.
        String text = stringArrayList.get(0);
        VoiceCommandUtils.throwIfParameterNull(text, "string");
        // directMode is read once, so a toggle during this call does not switch branches.
        boolean directMode = itemViewModel.directMode.get();
        if (directMode) {
            // Each recognized command is sent to the device right away
            commands.getClass();
            ItemInfo itemInfo = TypedHolder.classifyInput(text);
            // Type 0 means the text was not classified as a command: nothing is added or sent, and
            // listening still ends below.
            if (itemInfo.type != 0) {
                ArrayList arrayList = itemViewModel.directItems;
                arrayList.add(new ObservableField(itemInfo));
                // The notify and the counter use the size after the add: with one item already
                // listed, adding a second notifies position 2 and sets directCount to 3.
                itemViewModel.directAdapter.notifyItemChanged(arrayList.size(), new Object());
                itemViewModel.directCount.set(arrayList.size() + 1);
                BleDevicesManager manager = itemViewModel.bleDevicesManager;
                // A null manager ends onResults with an exception before the packet is built, so
                // the recognizer is not cancelled below.
                if (manager == null) {
                    VoiceCommandUtils.throwUninitializedProperty("bleDevicesManager");
                    throw null;
                }
                // This builder only frames the finished payload at the end; each motor command
                // below is built with its own PacketBuilder.
                PacketBuilder packetBuilder = new PacketBuilder(22);
                AppConfig config = commands.config;
                // The frame uses the motor count of the config held by commands, while each
                // motorCommand call below uses the motor count of MainApplication.defaultConfig.
                int motorCount = config.motorCount;
                // The payload stays empty for any type the switch does not list, and that empty
                // payload is still framed and written.
                byte[] packet = new byte[0];
                int titleRes = config.titleRes;
                // titleRes R.string.mode_game_title is the value the game-mode button sets. That mode
                // uses distance factor 99 and turn factor 7.486, and every other mode uses 24.44444
                // and 2.25.
                float distanceFactor = titleRes != R.string.mode_game_title ? 24.44444F : 99.0F;
                float turnFactor;
                if (titleRes != R.string.mode_game_title) {
                    turnFactor = 2.25F;
                } else {
                    turnFactor = 7.486F;
                }
                // Worked example outside game mode: speedLevel 3, distanceLevel 2 and amount 3
                // give speed 300 and distance (int)(2 × 24.44444 × 3) = (int)146.67 = 146.
                int speed = config.speedLevel * 100;
                // The product is a float truncated toward zero, and only its low 16 bits reach the
                // packet, as two bytes with the high byte first.
                int distance = (int) (config.distanceLevel * distanceFactor * itemInfo.amount);
                // Each motor command gets an 8-byte payload of four big-endian pairs: a speed
                // value, a distance or turn value, two zero bytes, and a zero byte followed by
                // 200. Motor indexes 0, 1 and 2 are passed as the second argument.
                switch (itemInfo.type) {
                    case 1: {
                        PacketBuilder firstBuilder = new PacketBuilder(22);
                        AppConfig appConfig = MainApplication.defaultConfig;
                        int firstCount = appConfig.motorCount;
                        // Type 1 sends the negated speed to motor 0 and the positive speed to
                        // motor 1, both with the same distance.
                        int reversed = -speed;
                        // With speed 300, the negation -300 splits into bytes 0xFE and 0xD4, its
                        // two's-complement 16-bit form.
                        byte distanceHigh = (byte) (distance >> 8);
                        byte distanceLow = (byte) (distance & 0xff);
                        byte zero = (byte) 0;
                        byte limit = (byte) 200;
                        byte[] firstCommand = firstBuilder.motorCommand(firstCount, 0, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{(byte) (reversed >> 8), (byte) (reversed & 0xff)}, new byte[]{distanceHigh, distanceLow}), new byte[]{zero, zero}), new byte[]{zero, limit}));
                        PacketBuilder secondBuilder = new PacketBuilder(22);
                        int secondCount = appConfig.motorCount;
                        packet = ByteArrays.plus(firstCommand, secondBuilder.motorCommand(secondCount, 1, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{(byte) (speed >> 8), (byte) (speed & 0xff)}, new byte[]{distanceHigh, distanceLow}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        if (commands.config.motorCount == 3) {
                            PacketBuilder thirdBuilder = new PacketBuilder(22);
                            int thirdCount = appConfig.motorCount;
                            // Outside game mode, 90 × 2.25 = 202.5 truncates to 202, and at speed
                            // 300 it becomes (1100 − 300) × 202 / 100 = 1616 in integer
                            // arithmetic. In game mode, 90 × 7.486 gives 673 and the same speed
                            // gives 5384. At speed 0 the unscaled value is kept.
                            int turn = (int) (90 * turnFactor);
                            if (speed != 0) {
                                turn = (1100 - speed) * turn / 100;
                            }
                            packet = ByteArrays.plus(packet, thirdBuilder.motorCommand(thirdCount, 2, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{(byte) (turn >> 8), (byte) (turn & 0xff)}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        }
                        break;
                    }
                    // Type 2 mirrors type 1: positive speed to motor 0, negated speed to motor 1,
                    // and the optional third motor command built the same way.
                    case 2: {
                        PacketBuilder firstBuilder = new PacketBuilder(22);
                        AppConfig appConfig = MainApplication.defaultConfig;
                        int firstCount = appConfig.motorCount;
                        byte distanceHigh = (byte) (distance >> 8);
                        byte distanceLow = (byte) (distance & 0xff);
                        byte zero = (byte) 0;
                        byte limit = (byte) 200;
                        byte[] firstCommand = firstBuilder.motorCommand(firstCount, 0, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{(byte) (speed >> 8), (byte) (speed & 0xff)}, new byte[]{distanceHigh, distanceLow}), new byte[]{zero, zero}), new byte[]{zero, limit}));
                        PacketBuilder secondBuilder = new PacketBuilder(22);
                        int secondCount = appConfig.motorCount;
                        int reversed = -speed;
                        packet = ByteArrays.plus(firstCommand, secondBuilder.motorCommand(secondCount, 1, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{(byte) (reversed >> 8), (byte) (reversed & 0xff)}, new byte[]{distanceHigh, distanceLow}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        if (commands.config.motorCount == 3) {
                            PacketBuilder thirdBuilder = new PacketBuilder(22);
                            int thirdCount = appConfig.motorCount;
                            int turn = (int) (90 * turnFactor);
                            if (speed != 0) {
                                turn = (1100 - speed) * turn / 100;
                            }
                            packet = ByteArrays.plus(packet, thirdBuilder.motorCommand(thirdCount, 2, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{(byte) (turn >> 8), (byte) (turn & 0xff)}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        }
                        break;
                    }
                    // Type 3 sends the positive speed to motors 0 and 1, with the unscaled turn
                    // value in the second pair instead of a distance, so distanceLevel and amount
                    // play no part.
                    case 3: {
                        PacketBuilder firstBuilder = new PacketBuilder(22);
                        AppConfig appConfig = MainApplication.defaultConfig;
                        int firstCount = appConfig.motorCount;
                        int turn = (int) (90 * turnFactor);
                        byte speedHigh = (byte) (speed >> 8);
                        byte speedLow = (byte) (speed & 0xff);
                        // turnHigh and turnLow are taken before turn is rescaled below. Motors 0
                        // and 1 therefore keep 202 (or 673 in game mode), while only the third
                        // motor gets the speed-scaled value.
                        byte turnHigh = (byte) (turn >> 8);
                        byte turnLow = (byte) (turn & 0xff);
                        byte zero = (byte) 0;
                        byte limit = (byte) 200;
                        byte[] firstCommand = firstBuilder.motorCommand(firstCount, 0, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{speedHigh, speedLow}, new byte[]{turnHigh, turnLow}), new byte[]{zero, zero}), new byte[]{zero, limit}));
                        PacketBuilder secondBuilder = new PacketBuilder(22);
                        int secondCount = appConfig.motorCount;
                        packet = ByteArrays.plus(firstCommand, secondBuilder.motorCommand(secondCount, 1, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{speedHigh, speedLow}, new byte[]{turnHigh, turnLow}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        if (commands.config.motorCount == 3) {
                            PacketBuilder thirdBuilder = new PacketBuilder(22);
                            int thirdCount = appConfig.motorCount;
                            if (speed != 0) {
                                turn = (1100 - speed) * turn / 100;
                            }
                            packet = ByteArrays.plus(packet, thirdBuilder.motorCommand(thirdCount, 2, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{(byte) (turn >> 8), (byte) (turn & 0xff)}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        }
                        break;
                    }
                    // Type 4 is type 3 with the speed negated for both motors 0 and 1.
                    case 4: {
                        PacketBuilder firstBuilder = new PacketBuilder(22);
                        AppConfig appConfig = MainApplication.defaultConfig;
                        int firstCount = appConfig.motorCount;
                        int reversed = -speed;
                        int turn = (int) (90 * turnFactor);
                        byte speedHigh = (byte) (reversed >> 8);
                        byte speedLow = (byte) (reversed & 0xff);
                        byte turnHigh = (byte) (turn >> 8);
                        byte turnLow = (byte) (turn & 0xff);
                        byte zero = (byte) 0;
                        byte limit = (byte) 200;
                        byte[] firstCommand = firstBuilder.motorCommand(firstCount, 0, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{speedHigh, speedLow}, new byte[]{turnHigh, turnLow}), new byte[]{zero, zero}), new byte[]{zero, limit}));
                        PacketBuilder secondBuilder = new PacketBuilder(22);
                        int secondCount = appConfig.motorCount;
                        packet = ByteArrays.plus(firstCommand, secondBuilder.motorCommand(secondCount, 1, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{speedHigh, speedLow}, new byte[]{turnHigh, turnLow}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        if (commands.config.motorCount == 3) {
                            PacketBuilder thirdBuilder = new PacketBuilder(22);
                            int thirdCount = appConfig.motorCount;
                            if (speed != 0) {
                                turn = (1100 - speed) * turn / 100;
                            }
                            packet = ByteArrays.plus(packet, thirdBuilder.motorCommand(thirdCount, 2, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{(byte) (turn >> 8), (byte) (turn & 0xff)}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        }
                        break;
                    }
                    // Type 5 always builds three motor commands, whatever the motor count, and
                    // uses fixed bytes only, so speed, distance, turn and amount are ignored.
                    case 5: {
                        PacketBuilder firstBuilder = new PacketBuilder(22);
                        AppConfig appConfig = MainApplication.defaultConfig;
                        int firstCount = appConfig.motorCount;
                        byte zero = (byte) 0;
                        byte one = (byte) 1;
                        byte lowByte = (byte) 239;
                        byte limit = (byte) 200;
                        byte[] firstCommand = firstBuilder.motorCommand(firstCount, 0, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{one, lowByte}), new byte[]{zero, zero}), new byte[]{zero, limit}));
                        PacketBuilder secondBuilder = new PacketBuilder(22);
                        int secondCount = appConfig.motorCount;
                        byte[] twoCommands = ByteArrays.plus(firstCommand, secondBuilder.motorCommand(secondCount, 1, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{one, lowByte}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        PacketBuilder thirdBuilder = new PacketBuilder(22);
                        int thirdCount = appConfig.motorCount;
                        // Only this third command's first pair differs from type 6; motors 0 and 1
                        // get the same payload in both types.
                        packet = ByteArrays.plus(twoCommands, thirdBuilder.motorCommand(thirdCount, 2, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{(byte) 3, (byte) 232}, new byte[]{one, lowByte}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        break;
                    }
                    // Type 6 matches type 5 except for the first two bytes of the third motor's
                    // payload.
                    case 6: {
                        PacketBuilder firstBuilder = new PacketBuilder(22);
                        AppConfig appConfig = MainApplication.defaultConfig;
                        int firstCount = appConfig.motorCount;
                        byte zero = (byte) 0;
                        byte one = (byte) 1;
                        byte lowByte = (byte) 239;
                        byte limit = (byte) 200;
                        byte[] firstCommand = firstBuilder.motorCommand(firstCount, 0, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{one, lowByte}), new byte[]{zero, zero}), new byte[]{zero, limit}));
                        PacketBuilder secondBuilder = new PacketBuilder(22);
                        int secondCount = appConfig.motorCount;
                        byte[] twoCommands = ByteArrays.plus(firstCommand, secondBuilder.motorCommand(secondCount, 1, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{zero, zero}, new byte[]{one, lowByte}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        PacketBuilder thirdBuilder = new PacketBuilder(22);
                        int thirdCount = appConfig.motorCount;
                        packet = ByteArrays.plus(twoCommands, thirdBuilder.motorCommand(thirdCount, 2, ByteArrays.plus(ByteArrays.plus(ByteArrays.plus(new byte[]{(byte) -4, (byte) 24}, new byte[]{one, lowByte}), new byte[]{zero, zero}), new byte[]{zero, limit})));
                        break;
                    }
                    default:
                        break;
                }
                // The frame is written even when packet stayed empty.
                manager.write(packetBuilder.frame(packet, motorCount));
            }
        } else if (!directMode) {
            // Commands are collected and sent together once the text matches a fixed string resource
            commands.getClass();
            // The command is classified in this mode too, so the send word itself is queued
            // whenever its type is not 0.
            ItemInfo itemInfo = TypedHolder.classifyInput(text);
            ArrayList queuedItems = itemViewModel.queuedItems;
            if (itemInfo.type != 0) {
                queuedItems.add(new ObservableField(itemInfo));
                itemViewModel.queuedAdapter.notifyItemChanged(queuedItems.size(), new Object());
                // As in direct mode, the count is set to the list size plus one.
                itemViewModel.queuedCount.set(queuedItems.size() + 1);
            }
            Context appContext = MainApplication.appContext;
            // The queue is sent only when the first corrected candidate matches string resource
            // R.string.cmd_send.
            if (ResourceHelper.matchesString(R.string.cmd_send, "getString(...)", text)) {
                // Each queued field must hold a non-null value. The values keep queue order and
                // are turned into one payload by buildCurvePoints.
                ArrayList values = new ArrayList();
                int count = queuedItems.size();
                for (int index = 0; index < count; index++) {
                    Object value = ((ObservableField) queuedItems.get(index)).get();
                    VoiceCommandUtils.checkNotNull(value);
                    values.add(value);
                }
                // The queue is not cleared after sending, so a later send word sends the earlier
                // commands again together with any new ones.
                BleDevicesManager manager = itemViewModel.bleDevicesManager;
                if (manager == null) {
                    VoiceCommandUtils.throwUninitializedProperty("bleDevicesManager");
                    throw null;
                }
                PacketBuilder packetBuilder = new PacketBuilder(22);
                int motorCount = commands.config.motorCount;
                // The frame uses the motor count from commands.config, as in direct mode.
                manager.write(packetBuilder.frame(commands.buildCurvePoints(values), motorCount));
            }
        }
        // Runs after either branch, whether or not a command was recognised or sent: listening ends.
        itemViewModel.getRecognizer().cancel();
        // cancel comes first; action 0 then clears the listening flag and calls stopListening.
        new TaskRunnable(itemViewModel, 0).run();
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    /**
     * An error ends listening, as a result does.
     */
    @Override
    public final void onError(int error) {
        // Unlike onResults, this does not call cancel; only the listening flag is cleared and
        // stopListening runs.
        new TaskRunnable(this.owner, 0).run();
    }
}
