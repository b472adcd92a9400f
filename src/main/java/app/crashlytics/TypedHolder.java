/*
 * Turns spoken text into robot commands. classifyInput scores the text against the command words
 * and the counts to build an ItemInfo. buildCurvePoints joins the motor-command bytes of a list of
 * such items, using speed, distance, motor count and mode from the shared config taken at
 * construction. With a ViewModelStoreOwner it also hands out that owner's view models.
 */
package app.crashlytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.model.AppConfig;
import app.model.ItemInfo;
import app.voice.VoiceCommandUtils;

import arrays.ByteArrays;

import com.jalmero.vcoding.MainApplication;
import com.jalmero.vcoding.R;

import kotlin.Pair;

import packet.PacketBuilder;

import util.ResourceHelper;

import java.util.List;

/**
 * Two roles: with an owner, it hands out the screen's one view model of a class; without, it is the
 * speech command parser (text -> ItemInfo -> motor-command bytes) over the shared config.
 */
public final class TypedHolder {
    // Command words of types 1 to 6, as findBestMatch folds them.
    private static final int[] COMMANDS = {R.string.cmd_forward, R.string.cmd_back, R.string.cmd_right, R.string.cmd_left, R.string.cmd_pen_down, R.string.cmd_pen_up};

    public final ViewModelStoreOwner owner;
    public final AppConfig config = MainApplication.defaultConfig;

    public TypedHolder() {
        this(null);
    }

    public TypedHolder(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public final <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Needs the constructor that takes an owner; each call builds a new provider, and the
        // owner's store returns one instance per class.
        return new ViewModelProvider(owner).get(modelClass);
    }

    /** The corrected command with its step count, or the word itself when no command reaches 0.6. */
    public static String suggestCorrection(String word) {
        String step = VoiceCommandUtils.calculateActionStep(word);
        return step.isEmpty() ? word : step;
    }

    public static ItemInfo classifyInput(String text) {
        Pair action = VoiceCommandUtils.findBestMatch(text, true);
        int type = 0;
        // The 0.6 bound is checked each round, so a weak match leaves type 0; among matching words
        // the last in COMMANDS wins, giving types 1 to 6.
        for (int index = 0; index < COMMANDS.length && (Double) action.getSecond() >= 0.6; index++) {
            if (ResourceHelper.matches(COMMANDS[index], (String) action.getFirst())) {
                type = index + 1;
            }
        }
        String count = (String) VoiceCommandUtils.findBestMatch(text, false).getFirst();
        int amount = 0;
        // The second match, without the command flag, is compared with each numeral 1 to 10
        // followed by the unit suffix; no match leaves amount 0.
        for (int number = 1; number <= 10; number++) {
            if (count.equals(VoiceCommandUtils.toKoreanNumeral(number) + "칸")) {
                amount = number;
            }
        }
        // Types up to 4, including 0, get 0 in the fourth argument, and the pen types 5 and 6 get
        // 1.
        return new ItemInfo(type, amount, text, type <= 4 ? 0 : 1, true, false);
    }

    /** The motor commands of every row in order, each built as VoiceRecognitionListener builds one. */
    public final byte[] buildCurvePoints(List items) {
        byte[] packet = new byte[0];
        // Rows are appended in list order; an empty list gives an empty array.
        for (Object item : items) {
            packet = ByteArrays.plus(packet, motorCommands((ItemInfo) item));
        }
        return packet;
    }

    private byte[] motorCommands(ItemInfo item) {
        boolean game = config.titleRes == R.string.mode_game_title;
        // e.g. speed level 3, distance level 2 and amount 3 outside game mode give speed 300,
        // distance (int) 146.67 = 146, turn (int) 202.5 = 202, and scaled turn (1100 - 300) * 202
        // / 100 = 1616.
        int speed = config.speedLevel * 100;
        int distance = (int) (config.distanceLevel * (game ? 99.0F : 24.44444F) * item.amount);
        int turn = (int) (90 * (game ? 7.486F : 2.25F));
        int scaledTurn = speed != 0 ? (1100 - speed) * turn / 100 : turn;
        switch (item.type) {
            case 1:
                return drive(-speed, speed, distance, scaledTurn);
            case 2:
                return drive(speed, -speed, distance, scaledTurn);
            case 3:
                // Turns send the fixed turn value in place of the distance; types 5 and 6 send
                // zero speed to motors 0 and 1 and ±1000 to motor 2.
                return drive(speed, speed, turn, scaledTurn);
            case 4:
                return drive(-speed, -speed, turn, scaledTurn);
            case 5:
                return ByteArrays.plus(ByteArrays.plus(command(0, 0, 495), command(1, 0, 495)), command(2, 1000, 495));
            case 6:
                return ByteArrays.plus(ByteArrays.plus(command(0, 0, 495), command(1, 0, 495)), command(2, -1000, 495));
            default:
                return new byte[0];
        }
    }

    private byte[] drive(int firstSpeed, int secondSpeed, int value, int thirdValue) {
        byte[] packet = ByteArrays.plus(command(0, firstSpeed, value), command(1, secondSpeed, value));
        // A third command, at zero speed with the scaled turn, is added only when the config has
        // three motors.
        return config.motorCount == 3 ? ByteArrays.plus(packet, command(2, 0, thirdValue)) : packet;
    }

    private byte[] command(int motor, int speed, int value) {
        // Eight payload bytes: speed and value as two bytes each, high byte first, then three
        // zeros and 200; e.g. speed -300 gives 0xFE, 0xD4.
        return new PacketBuilder(22).motorCommand(config.motorCount, motor,
                new byte[]{(byte) (speed >> 8), (byte) speed, (byte) (value >> 8), (byte) value, 0, 0, 0, (byte) 200});
    }
}
