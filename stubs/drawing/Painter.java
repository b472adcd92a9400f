// Stand-in for a drawing component's Painter type (what VoiceCommandUtils.drawAt draws with).
package drawing;

public interface Painter {
}
