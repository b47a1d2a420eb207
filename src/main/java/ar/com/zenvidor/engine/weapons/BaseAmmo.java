package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.game.GameEngine;

public class BaseAmmo extends BaseObject {
    public float damage;
    //Para escribir la cantidad de gente a la q puede lastimar

    //how many people can be hited
    public int howManyPeopleCanHit;

    // Cantidad de gente lastimada
    public int peopleHited;

    //Para saber la distancia q tiene.
    //Distance
    public float distance;

    //Para saber la cantidad de metros q a recorrido
    //Distance traveled
    private float distanceTraveled;

    private float distanceFrom;

    public interface Events{
        void OnDestroy(BaseAmmo b);
    }

    public Events events;

    public BaseAmmo(GameEngine g){
        super(g,0);
    }

    /**
     * Reinitialises a pooled round; the travel counter and start point are reset so a reused round
     * gets its full range again.
     */
    public void Reset(float x,float y,float damage,int howManyPeopleCanHit,float distance,float speed,DIRECTIONS dir){
        setX(x);
        setY(y);
        setHeight(10f);
        setWidth(10f);
        this.distanceTraveled=0;
        this.distanceFrom=x;
        this.damage=damage;
        this.howManyPeopleCanHit=howManyPeopleCanHit;
        this.peopleHited=0;
        this.distance=distance;
        this.setSpeed(speed);
        Move(dir);
    }

    @Override
    public void flipImages() {

    }

    @Override
    public void drawWithOutMove(boolean move) {

    }

    @Override
    public void drawRight(boolean changeW) {

    }

    @Override
    public void drawLeft(boolean changeW) {

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(isMoving){
            boolean r=false;
            // Only horizontal travel counts. For example, starting at x=100 with distance 700, the
            // round ends once x reaches 800 or -600.
            distanceTraveled=Math.abs(getX()-distanceFrom);
            if(distanceTraveled>=distance){
                r=true;
            }else{
                // Collisions are checked only while the round is still in range; the hits are
                // added up, and no hits left also ends it.
                int hitsLeft=gameEngine.checkColition(this,damage,peopleHited,howManyPeopleCanHit);
                peopleHited=howManyPeopleCanHit-hitsLeft;
                if(hitsLeft==0){
                    //Llego al maximo de gente a la que podia lastimar.
                    r=true;
                }
            }

            if(r){
                // events must be set before the round acts while moving, or this call fails.
                events.OnDestroy(this);
            }
        }
    }
}
