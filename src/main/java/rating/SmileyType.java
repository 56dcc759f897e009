package rating;

/** A level of the rating face (the eye positions of smiley.ui.SmileyView.eyePosition). */
public abstract class SmileyType {
}
