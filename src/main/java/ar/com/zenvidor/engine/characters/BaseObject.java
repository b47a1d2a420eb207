/*
 * Moves a scene-graph group left or right. Move sets the direction and starts motion, and StopMove
 * halts it. act runs each frame: it waits out any StopFor pause, ramps the speed toward
 * speedToAcum and shifts x by the speed converted to pixels. getRectangle returns bounds in root
 * coordinates by adding up the offsets of every ancestor. Subclasses supply the drawing that
 * depends on facing.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.UnitConverter;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BaseObject extends Group {
    public GameEngine gameEngine;
    private float speed, speedToAcum;
    public float stopFor;
    public boolean stoped, isMoving;
    public ObjectBaseEvents events;
    public float speedOriginal;
    public DIRECTIONS direction;
    private boolean directionChanged;
    private float timeToReachSpeedIncreace;
    public float stopedFor, acumToMoveInPixels;

    public BaseObject(GameEngine gameEngine, float speed, float speedToAcum, float timeToReachSpeedIncreace) {
        // The two-argument constructor runs first, so speedToAcum and timeToReachSpeedIncreace are
        // set after the base speed.
        this(gameEngine, speed);
        this.speedToAcum = speedToAcum;
        this.timeToReachSpeedIncreace = timeToReachSpeedIncreace;
    }

    public BaseObject(GameEngine gameEngine, float speed) {
        this.gameEngine = gameEngine;
        this.setSpeed(0);
        this.directionChanged = false;
        this.speed = speed;
        this.speedOriginal = speed;
        // Starts in the paused state with a zero wait, so the first act while moving clears the
        // pause and moves in that same frame.
        StopFor(0);
    }

    public void StopFor(float sec) {
        stopFor = sec;
        stopedFor = 0;
        stoped = true;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void Move(DIRECTIONS direction) {
        if (isMoving == false) {
            isMoving = true;
        }
        // After the step above, isMoving is always true here, so any change of direction resets
        // the speed to its original value and the ramp starts again.
        if (this.direction != direction && isMoving == true) {
            speed = speedOriginal;
        }
        this.direction = direction;
    }

    public void StopMove() {
        isMoving = false;
        direction = DIRECTIONS.WITH_OUT_DIRECTION;
    }

    public void act(float delta) {
        super.act(delta);

        if (this.isMoving == true) {
            // The pause timer only advances while the object is moving.
            if (stoped) {
                stopedFor += delta;
                if (stopedFor >= stopFor) {
                    stoped = false;
                }
            }

            if (stoped == false) {
                if (speed > 0) {
                    // Acceleration only runs while speed is below speedToAcum. The check happens
                    // before the increase, so speed can pass that value. Example: speedToAcum 12,
                    // time 1, delta 0.5 adds 6 per frame, so 5 becomes 11 and then 17.
                    if (speedToAcum > 0 && speed < speedToAcum) {
                        speed += (speedToAcum * delta) / timeToReachSpeedIncreace;
                    }
                }

                float pixelsToMove = UnitConverter.ConvertToPixelsFromTime(speed, delta);
                acumToMoveInPixels += pixelsToMove;

                // A non-null direction clears the accumulator even when the switch moves nothing,
                // as with WITH_OUT_DIRECTION. A null direction lets pixels keep building up.
                if (acumToMoveInPixels != 0 && direction != null) {
                    switch (direction) {
                        case RIGHT:
                            setX(getX() + acumToMoveInPixels);
                            break;
                        case LEFT:
                            setX(getX() - acumToMoveInPixels);
                            break;
                    }

                    acumToMoveInPixels = 0;
                }
            }
        }
    }

    public abstract void drawWithOutMove(boolean flip);

    public abstract void drawLeft(boolean flip);

    public abstract void drawRight(boolean flip);

    public abstract void flipImages();

    public Rectangle getRectangle() {
        Vector2 out = new Vector2();

        // out starts at zero because GetXY adds to it.
        GetXY(this, out);

        return new Rectangle(out.x, out.y, getWidth(), getHeight());
    }

    public void GetXY(Group grp, Vector2 out) {
        // Recurses up the parent chain: an object at x 10 inside a group at x 100 gives 110.
        out.x += grp.getX();
        out.y += grp.getY();

        if (grp.getParent() != null)
            GetXY(grp.getParent(), out);
    }

    public interface ObjectBaseEvents {
        void OnDirectionChanged(BaseObject object);
    }
}
