/*
 * Shows the start menu and turns touches on fixed-position buttons into actions: toggling the
 * shared GameScreen.music flag, starting a GameScreen, opening the Scroller activity, or showing
 * an instructions overlay. updateTouch changes state and present draws from that state, so the two
 * must use the same rectangles. Each button is a 45 by 45 square, except the play button, which is
 * 77 by 78.
 */
package com.velrivex.fatty;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;

import com.velrivex.framework.Game;
import com.velrivex.framework.Graphics;
import com.velrivex.framework.Input.TouchEvent;
import com.velrivex.framework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen
{
	
	 /**
	  * instructions_shown shows the instructions overlay, and buttons_locked blocks the play and
	  * Scroller buttons while it is up. Neither is ever reset here; only a new MainMenuScreen
	  * starts them as false.
	  */
	 boolean instructions_shown = false;
	 boolean buttons_locked = false;
	 /**
	  * Gates the sound toggle; nothing in this class sets it to false.
	  */
	 boolean snd = true;
	 	
     /**
      * Taken from the game so that the Scroller activity can be started.
      */
     Context ctx;
		

    public MainMenuScreen(Game game) { 
        super(game);
        ctx = game.getContext();
    }  
   

    public void updateTouch() 
    {
    	
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        
        
        
        for(int i = 0; i < len; i++) 
        {
            TouchEvent event = touchEvents.get(i);
            
            // type 0: touch down
            if (event.type == 0) 
            {
                // Toggles on touch down rather than touch up, and does not check buttons_locked,
                // so it also works while the overlay is shown.
                if(inBounds(event, 13, 270, 45, 45) && snd) 
                {
                	
              	  if(GameScreen.music)
            	    {
            		  GameScreen.music = false;
            	    }
            	    else{
            	    	GameScreen.music = true;
            	    }
                   	
                    
                }
            }
            
            
          
            // type 1: touch up
            if(event.type == 1 && inBounds(event, 373, 30, 77, 78) && !buttons_locked) {
            	
            	game.setScreen(new GameScreen(game, 1, 0L));
            	// Returning at once leaves any later events in this batch unread, because the
            	// screen has just been replaced.
            	return;
            	
            } 
            else if(event.type == 1 && inBounds(event, 75, 270, 45, 45) && !buttons_locked) {
        		
            	Intent intent=new Intent(ctx, Scroller.class);  
		      	// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
		      	// Activity, which Android requires in that case.
		      	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		      	ctx.startActivity(intent);
            	
            	return;
            	
            } 
 		else if(event.type == 1) {

				// The (137,270) button opens the overlay. The arrow at (208,223) acts only once
				// instructions_shown is set.
				if(inBounds(event, 137, 270, 45, 45)) {
					instructions_shown = true;
					buttons_locked = true;
				}		
				if(inBounds(event, 208, 223, 45, 45) && instructions_shown) {
					game.setScreen(new MainMenuScreen(game));
					
					return;
				}	
				
			} 			 
            
              
            
        }  

    }
     
    public void update(float deltaTime) {}

private boolean inBounds(TouchEvent event, int x, int y, int width, int height) 
{  
 // Both bounds are strict and the far edge is trimmed by one. For x=13 and width=45, only 13 <
 // event.x < 57 counts.
 if(event.x > x && event.x < x + width - 1 &&  
    event.y > y && event.y < y + height - 1)  
     return true;  
 else
     return false;  
} 
  
    /**
     * The overlay and its arrow are drawn last, so they cover the buttons beneath them.
     */
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.mainscreen, 0, 0);
        
        if(GameScreen.music)
	    {                
        	// RectF takes left, top, right and bottom, so 45+13 is the right edge, matching the
        	// touch area.
        	RectF sound_on_rect = new RectF(13, 270, 45+13, 45+270);
            g.drawPixmapRect(Assets.music_on, sound_on_rect );
            
        }
        if(!GameScreen.music)
        {
        	RectF sound_off_rect = new RectF(13, 270, 45+13, 45+270);            
            g.drawPixmapRect(Assets.music_off,sound_off_rect );
            
        }

        RectF about_rect = new RectF(75, 270, 45+75, 45+270);            
        g.drawPixmapRect(Assets.about,about_rect );
        RectF info_rect = new RectF(137, 270, 45+137, 45+270);            
        g.drawPixmapRect(Assets.info,info_rect );
        
        RectF play = new RectF(373, 30, 77+373, 78+30);              
        g.drawPixmapRect(Assets.play,play );
        
        
        if(instructions_shown) {			
        	RectF instruct_rect = new RectF(0, 0, 480, 320);            
            g.drawPixmapRect(Assets.instruct,instruct_rect );
           
        	RectF right_rect = new RectF(208, 223, 208+45, 223+45);            
            g.drawPixmapRect(Assets.right,right_rect );	
					
			
			
		}
	
       
       

        
        					
    }

    public void pause() {
        
    }

    public void resume() {
        
    }

    public void dispose() {
        
    }
}
